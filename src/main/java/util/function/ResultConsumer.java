/*
 * A single-method callback that receives one untyped result; the receiver casts it as it needs.
 */
package util.function;

/** Takes one result. */
public interface ResultConsumer {
    void accept(Object value);
}
