/*
 * One node of a LinkedSourceMap: a fixed key and value, with mutable next and previous links.
 */
package collections;

public final class SourceEntry {
    public final Object key;
    public final Object value;
    public SourceEntry next;
    public SourceEntry previous;

    public SourceEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
