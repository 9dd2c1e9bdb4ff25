// Stand-in for an obfuscated class of androidx.lifecycle: a holder of three values (o_3, p, q) that also builds AES-CMAC parameters (setKeySizeBytes, setTagSizeBytes, q, buildAesCmacParameters) and AES-CMAC/HMAC keys (buildAesCmacKey, buildHmacKey), and, made from a Context, keeps a key in a file.
package androidx.lifecycle;

import android.content.Context;

import binary.Bytes;

import holder.TaggedValue;

import storage.KeyStorage;

import storageconfig.StorageOptions;

import tinkinternal.Util;

import tinkmac.AesCmacKey;
import tinkmac.AesCmacParameters;
import tinkmac.AesCmacVariant;
import tinkmac.HmacKey;
import tinkmac.HmacParameters;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;

public final class ValueHolder implements KeyStorage {
    public final int kind;
    public Object o_3;
    public Object p;
    public Object q;
    private Integer keySize;
    private Integer tagSize;
    private SecretKey key;

    public ValueHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    // Kind 26: the key's raw bytes live in <files dir>/<key alias>.key, made on first use.
    public ValueHolder(Context context, StorageOptions options) throws IOException, NoSuchAlgorithmException {
        this.kind = 26;
        final File file = new File(context.getFilesDir(), options.keyAlias + ".key");
        key = KeyStorage.loadOrMakeKey(file.exists(),
                () -> Files.readAllBytes(file.toPath()),
                encoded -> {
                    file.getParentFile().mkdirs();
                    Files.write(file.toPath(), encoded);
                });
    }

    @Override
    public SecretKey getKey() {
        return key;
    }

    /**
     * Any size accepted; Tink's AesCmacParameters builder allows only 16 or 32 key bytes.
     */
    public void setKeySizeBytes(int keySize) {
        this.keySize = keySize;
    }

    /**
     * Any size accepted; Tink requires 10 to 16 tag bytes.
     */
    public void setTagSizeBytes(int tagSize) {
        this.tagSize = tagSize;
    }

    // builds AesCmacParameters; the variant defaults to NO_PREFIX
    public AesCmacParameters buildAesCmacParameters() throws GeneralSecurityException {
        if (keySize == null || tagSize == null) {
            throw new GeneralSecurityException("Key size and tag size must be set");
        }
        return new AesCmacParameters(keySize, tagSize, q == null ? AesCmacVariant.NO_PREFIX : (AesCmacVariant) q);
    }

    /**
     * No check that an ID requirement is given exactly when the variant needs one, as Tink's key
     * builders do.
     */
    public AesCmacKey buildAesCmacKey() throws GeneralSecurityException {
        final AesCmacParameters parameters = (AesCmacParameters) o_3;
        final TaggedValue secret = checkedSecret(parameters == null ? -1 : parameters.keySize);
        return new AesCmacKey(parameters, secret, (Integer) q, Util.outputPrefix(parameters.variant, (Integer) q));
    }

    public HmacKey buildHmacKey() throws GeneralSecurityException {
        final HmacParameters parameters = (HmacParameters) o_3;
        final TaggedValue secret = checkedSecret(parameters == null ? -1 : parameters.keySize);
        return new HmacKey(parameters, secret, (Integer) q, Util.outputPrefix(parameters.variant, (Integer) q));
    }

    private TaggedValue checkedSecret(int keySize) throws GeneralSecurityException {
        if (keySize < 0 || p == null) {
            throw new GeneralSecurityException("Cannot build a key without parameters and key bytes");
        }
        final TaggedValue secret = (TaggedValue) p;
        if (((Bytes) secret.value).size() != keySize) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        return secret;
    }
}
