/*
 * Stores header names with their value lists: the constructor copies every non-empty list into an
 * immutable list, lookups return the shared empty list for unknown names, and KeyMap and KeySet
 * give a read-only view of the names in insertion order.
 */
package collect;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** An immutable multimap of header names to their values, in insertion order. */
public final class HeaderMap {
    public final KeyMap map = new KeyMap();

    public HeaderMap(Map<String, ? extends List<String>> values) {
        for (Map.Entry<String, ? extends List<String>> entry : values.entrySet()) {
            // Names with no values are dropped, so keySet lists only names that have at least one
            // value.
            if (!entry.getValue().isEmpty()) {
                // copyOf rejects null values with NullPointerException.
                map.entries.put(entry.getKey(), ImmutableList.copyOf(entry.getValue()));
            }
        }
    }

    /** All values of the name, empty when there is none. */
    public ImmutableList getAll(String name) {
        // Lookup is exact and case-sensitive, since the LinkedHashMap compares names with equals.
        return map.entries.getOrDefault(name, ImmutableArrayList.EMPTY);
    }

    /** The name to values map, read-only outside this package. */
    public static final class KeyMap {
        /**
         * Package-private so only the constructor fills it; outside code reaches the names only
         * through keySet.
         */
        final Map<String, ImmutableList> entries = new LinkedHashMap<>();

        public KeySet keySet() {
            return new KeySet(Collections.unmodifiableSet(entries.keySet()));
        }
    }

    public static final class KeySet extends AbstractSet<String> {
        private final Set<String> names;

        KeySet(Set<String> names) {
            this.names = names;
        }

        /**
         * Returns the same iterator as iterator(); the set underneath is unmodifiable, so its
         * remove throws.
         */
        public Iterator<String> unmodifiableIterator() {
            return names.iterator();
        }

        @Override
        public Iterator<String> iterator() {
            return names.iterator();
        }

        @Override
        public int size() {
            return names.size();
        }
    }
}
