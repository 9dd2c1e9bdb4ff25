/*
 * Resumes a suspended call by passing it the call's result.
 */
package continuations;

/** Resumed with the result of a suspended call. */
public interface ContinuationHandle {

    void resumeWith(Object result);
}
