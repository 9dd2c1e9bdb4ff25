/*
 * Receives one result object of any type; the contract itself is untyped.
 */
package results;

public interface ResultCallback {
    void onResult(Object result);
}
