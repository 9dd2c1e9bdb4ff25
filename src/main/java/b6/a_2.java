package b6;

import android.os.Bundle;

import c4.h_2;

import java.util.List;

public final class a_2 {
    private a_2() {
    }

    /** Argument check: a false condition throws IllegalArgumentException. */
    public static void h(boolean condition) {
        common.Assertions.checkArgument(condition);
    }

    public static void p(String tag, String message, Throwable throwable) {
        common.Logger.error(tag, message, throwable);
    }

    /** Decodes each Bundle of the list with the creator; a null list gives the fallback. */
    public static List t(h_2 creator, List bundles, List fallback) {
        if (bundles == null) {
            return fallback;
        }
        Object[] items = new Object[bundles.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = creator.b((Bundle) bundles.get(i));
        }
        return new o7.o0_2(items);
    }
}
