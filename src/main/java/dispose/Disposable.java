/*
 * An object with a dispose() method; what disposing does is up to each implementer.
 */
package dispose;

public interface Disposable {
    void dispose();
}
