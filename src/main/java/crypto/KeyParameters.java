/*
 * Exposes the parameters object of a key as a plain Object.
 */
package crypto;

public interface KeyParameters {
    Object getParameters();
}
