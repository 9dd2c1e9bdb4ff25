/*
 * Loads the AES key from a private SharedPreferences file, or makes and stores a new one when the
 * alias has no entry. The key is then fixed for the life of the object.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import storageconfig.StorageOptions;

import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;

/** Keeps the key Base64-encoded in the options' SharedPreferences under the key alias. */
public final class DefaultKeyStorage implements KeyStorage {
    private final SecretKey key;

    public DefaultKeyStorage(Context context, StorageOptions options) throws NoSuchAlgorithmException {
        final SharedPreferences preferences = context.getSharedPreferences(options.preferencesName, Context.MODE_PRIVATE);
        // A null value means no key is stored; the reader lambda runs only when this value is
        // non-null.
        final String stored = preferences.getString(options.keyAlias, null);
        // NO_WRAP keeps the Base64 text on a single line. A corrupt stored value makes decode
        // throw IllegalArgumentException out of the constructor. A new key is written with
        // commit(), which stores synchronously before the constructor returns.
        key = KeyStorage.loadOrMakeKey(stored != null,
                () -> Base64.decode(stored, Base64.NO_WRAP),
                encoded -> preferences.edit().putString(options.keyAlias, Base64.encodeToString(encoded, Base64.NO_WRAP)).commit());
    }

    @Override
    public SecretKey getKey() {
        return key;
    }
}
