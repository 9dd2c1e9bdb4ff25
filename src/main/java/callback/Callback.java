/*
 * Forms a singly linked chain. accept always passes to call, and the base call hands the value on
 * to next, ending silently at the last link.
 */
package callback;

import consumer.ConsumerCallback;

/**
 * A link of a callback chain: call forwards the value to next (another Callback) when there is
 * one. Subclasses that consume the value override call.
 */
public class Callback implements ConsumerCallback {
    public Object next;

    public Callback() {}

    public Callback(Callback next) {
        this.next = next;
    }

    public void call(Object value) {
        // next is typed Object, so a value there that is not a Callback makes the cast throw
        // ClassCastException.
        if (next != null) {
            ((Callback) next).call(value);
        }
    }

    @Override
    public final void accept(Object value) {
        call(value);
    }
}
