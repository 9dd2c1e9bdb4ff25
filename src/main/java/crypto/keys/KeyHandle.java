/*
 * Exposes a key object through a single getter that returns Object.
 */
package crypto.keys;

public interface KeyHandle {
    Object getKey();
}
