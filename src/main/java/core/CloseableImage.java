/*
 * An image whose buffer is kept until close is called.
 */
package core;

/** An image that holds a buffer until it is closed. */
public interface CloseableImage {

    void close();
}
