// Stand-in for Firebase Common class FirebaseCommonRegistrar: makes a value safe for the user agent.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** The value with spaces and slashes, which separate user agent entries, replaced by '_'. */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
