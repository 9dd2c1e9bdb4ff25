/*
 * Keeps its own copy of the quirk list, so later changes to the caller's list are not seen.
 * Queries scan that copy in order with Class.isInstance, which also matches subclasses.
 */
package quirks;

import java.util.ArrayList;
import java.util.List;

/** Looks up quirk objects by class in the list of quirks found for a device or camera. */
public final class QuirkFinder {

    public final List<Object> quirks;

    public QuirkFinder(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    // The first quirk that is an instance of the class, or null.
    public <T> T get(Class<T> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }

    /**
     * Returns every match in list order, in a new list that is empty when nothing matches.
     */
    public <T> List<T> getAll(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                found.add(type.cast(quirk));
            }
        }
        return found;
    }

    public boolean contains(Class<?> type) {
        return get(type) != null;
    }
}
