/*
 * Computes a primitive from a key and its parameters, and may throw GeneralSecurityException.
 */
package crypto;

import java.security.GeneralSecurityException;

/** A primitive computed from a key and its parameters. */
public interface CryptoPrimitive {
    Object compute(Object key, Object parameters) throws GeneralSecurityException;
}
