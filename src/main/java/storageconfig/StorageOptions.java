/*
 * Pairs a SharedPreferences file name with a key alias; both are fixed at construction.
 */
package storageconfig;

/** Where a KeyStorage keeps its key: the SharedPreferences file and the key's name. */
public final class StorageOptions {
    public final String preferencesName;
    public final String keyAlias;

    public StorageOptions(String preferencesName, String keyAlias) {
        this.preferencesName = preferencesName;
        this.keyAlias = keyAlias;
    }
}
