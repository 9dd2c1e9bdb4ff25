/*
 * One method receives both outcomes, so implementers must test for result.Failure.
 */
package callbacks;

/** Resumed once with a result value, or a result.Failure for an error. */
public interface ResultSink {
    void resume(Object result);
}
