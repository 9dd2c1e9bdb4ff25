/*
 * Keeps its AES key encrypted under a second, master KeyStorage. On the first run it makes a key,
 * encrypts it with the master and stores the Base64 text. On later runs it decodes and decrypts
 * the stored text. A failure in either direction becomes a KeyStoreException that names the failed
 * step.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.lifecycle.ValueHolder;

import storageconfig.StorageOptions;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;

/** Keeps the key in SharedPreferences (alias + "_wrapped"), sealed by a file-kept master key. */
public final class SecondaryKeyStorage implements KeyStorage {
    private final SecretKey key;

    public SecondaryKeyStorage(Context context, StorageOptions options) throws IOException, KeyStoreException, NoSuchAlgorithmException {
        // The master gets its own options: the same preferences name, with the alias plus
        // "_master".
        final KeyStorage master = new ValueHolder(context, new StorageOptions(options.preferencesName, options.keyAlias + "_master"));
        final SharedPreferences preferences = context.getSharedPreferences(options.preferencesName, Context.MODE_PRIVATE);
        // For example, alias "k" is stored under "k_wrapped".
        final String name = options.keyAlias + "_wrapped";
        final String stored = preferences.getString(name, null);
        try {
            key = KeyStorage.loadOrMakeKey(stored != null,
                    () -> master.decrypt(Base64.decode(stored, Base64.NO_WRAP)),
                    encoded -> preferences.edit().putString(name, Base64.encodeToString(master.encrypt(encoded), Base64.NO_WRAP)).commit());
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // IllegalArgumentException comes from Base64.decode of a corrupt value. The message
            // says "wrap" when a new key was being made and "unwrap" when a stored one was being
            // read.
            throw new KeyStoreException("Cannot " + (stored == null ? "wrap" : "unwrap") + " the key", e);
        }
    }

    @Override
    public SecretKey getKey() {
        return key;
    }
}
