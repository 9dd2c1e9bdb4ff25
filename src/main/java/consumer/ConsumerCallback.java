/*
 * Single-method callback that takes one value of any type.
 */
package consumer;

/** Receives one value. */
public interface ConsumerCallback {
    void accept(Object value);
}
