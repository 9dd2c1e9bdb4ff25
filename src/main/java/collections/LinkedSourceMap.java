/*
 * Finds entries by walking the list from head along next links, so each lookup takes time linear
 * in size; a missing key gives null.
 */
package collections;

/** A map kept as a doubly linked list in insertion order. */
public final class LinkedSourceMap {
    public SourceEntry head;
    public SourceEntry tail;
    public int size;

    public SourceEntry get(Object key) {
        for (SourceEntry entry = head; entry != null; entry = entry.next) {
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }
}
