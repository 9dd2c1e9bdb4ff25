/*
 * Holds static helpers: argument checks and error logging are passed on to the common classes, and
 * a list of Bundles is decoded through a BundleReader into an unmodifiable list.
 */
package b6;

import android.os.Bundle;

import c4.BundleReader;

import java.util.List;

public final class Util {
    private Util() {
    }

    /** Argument check: a false condition throws IllegalArgumentException. */
    public static void checkArgument(boolean condition) {
        common.Assertions.checkArgument(condition);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        common.Logger.error(tag, message, throwable);
    }

    /** Decodes each Bundle of the list with the creator; a null list gives the fallback. */
    public static List fromBundleList(BundleReader creator, List bundles, List fallback) {
        if (bundles == null) {
            // The fallback is returned as the same object and may itself be null.
            return fallback;
        }
        // The array is sized from the input list, so an empty list gives an empty result; an
        // element that is not a Bundle makes the cast throw ClassCastException.
        Object[] items = new Object[bundles.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = creator.fromBundle((Bundle) bundles.get(i));
        }
        return new o7.UnmodifiableArrayList(items);
    }
}
