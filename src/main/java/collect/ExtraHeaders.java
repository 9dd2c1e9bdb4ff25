/*
 * An immutable header map: the factories build an insertion-ordered map and wrap it read-only, and
 * copyOf reuses the shared empty DEFAULT for an empty input.
 */
package collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The extra headers of a request: an immutable name to value map. DEFAULT adds none. */
public final class ExtraHeaders extends AbstractMap<String, String> {
    public static final ExtraHeaders DEFAULT = new ExtraHeaders(Collections.emptyMap());

    private final Map<String, String> entries;

    private ExtraHeaders(Map<String, String> entries) {
        // The unmodifiable view makes entry removal through AbstractMap throw
        // UnsupportedOperationException.
        this.entries = Collections.unmodifiableMap(entries);
    }

    public static ExtraHeaders of(String name, String value) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put(name, value);
        return new ExtraHeaders(map);
    }

    public static ExtraHeaders copyOf(Map<String, String> map) {
        // The map is copied, so later changes to the caller's map do not show here.
        return map.isEmpty() ? DEFAULT : new ExtraHeaders(new LinkedHashMap<>(map));
    }

    @Override
    public Set<Entry<String, String>> entrySet() {
        return entries.entrySet();
    }
}
