/*
 * A single no-argument close() with no checked exception.
 */
package l0;

/** Something TaskRunner 28 closes; the caller supplies close(). */
public interface Closable {
    void close();
}
