/*
 * Throws on failed argument or state checks, and decodes a list of Bundles into an immutable list
 * by handing each one to a creator.
 */
package common;

import android.os.Bundle;

import collect.ImmutableList;
import collect.ImmutableArrayList;
import collect.ListBuilder;

import java.util.List;

/** Argument and state checks, and Bundle list decoding. */
public final class Assertions {
    private Assertions() {}

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Each Bundle of the list is read back by the creator, in order. */
    public static ImmutableArrayList fromBundleList(c4.BundleReader creator, List<?> bundles) {
        ListBuilder builder = ImmutableList.builder();
        // Every element is cast to Bundle, so any other element throws ClassCastException; an
        // empty list builds an empty result.
        for (Object bundle : bundles) {
            builder.add(creator.fromBundle((Bundle) bundle));
        }
        return builder.build();
    }

    /**
     * Same walk as the overload above, but calls parseFromBundle on the creator instead of
     * fromBundle.
     */
    public static ImmutableArrayList fromBundleList(media.BundleCreatorFactory creator, List<?> bundles) {
        ListBuilder builder = ImmutableList.builder();
        for (Object bundle : bundles) {
            builder.add(creator.parseFromBundle((Bundle) bundle));
        }
        return builder.build();
    }
}
