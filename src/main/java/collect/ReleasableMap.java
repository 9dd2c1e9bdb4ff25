package collect;

import java.util.LinkedHashMap;

/** Insertion-ordered map of the releasables an owner keeps by key. */
public class ReleasableMap<K, V> extends LinkedHashMap<K, V> {
}
