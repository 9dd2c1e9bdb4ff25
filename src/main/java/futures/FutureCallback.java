/*
 * onSuccess gets the value, onFailure the cause; addCallback calls one of them per completion.
 */
package futures;

/** Told the outcome of a future. */
public interface FutureCallback {

    void onSuccess(Object result);

    void onFailure(Throwable t);
}
