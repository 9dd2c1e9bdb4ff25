/*
 * Confirms up front that an AES-CMAC key is usable. It refuses when FIPS compatibility excludes
 * non-FIPS algorithms, requires the given JCE provider to offer an "AESCMAC" Mac, and reads the
 * key's prefix and key bytes. The returned validator holds no state, so passing these checks is
 * the whole result.
 */
package crypto.cmac;

import binary.Bytes;

import core.Errors;

import fips.FipsCompatibility;

import tinkmac.AesCmacKey;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CmacValidator
{
    // checks that AES-CMAC can be set up for the key; the created objects are not kept
    public static CmacValidator createCmac(AesCmacKey key, Provider jceProvider) throws GeneralSecurityException 
    {
        final CmacValidator validator = new CmacValidator();
        // The FIPS check runs first, so in FIPS mode the provider is never queried.
        if (!FipsCompatibility.isCompatible(FipsCompatibility.ALGORITHM_NOT_FIPS)) {
            Errors.fail("Cannot use AES-CMAC in FIPS-mode.");
            return null;
        }

        try {
            Mac.getInstance("AESCMAC", jceProvider);
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is rethrown as GeneralSecurityException, with the original
            // exception kept as its cause.
            throw new GeneralSecurityException("AES-CMAC not available.", e);
        }

        key.outputPrefix.toByteArray();
        // SecretKeySpec rejects an empty key array with IllegalArgumentException, so empty key
        // bytes fail here.
        new SecretKeySpec(((Bytes)key.keyBytes.value).toByteArray(), "AES");
        return validator;
    }
}
