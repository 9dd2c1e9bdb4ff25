package collect;

import java.util.LinkedHashMap;

/** Insertion-ordered map of the tasks (or releasables) an owner keeps by key. */
public class TaskMap<K, V> extends LinkedHashMap<K, V> {
}
