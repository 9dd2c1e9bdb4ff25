/*
 * An exception thrown here fails the returned future; a null label keeps the default tag.
 */
package camera.concurrent;

/** Starts the work that will complete the given completer and returns a label for it. */
public interface CompleterResolver {
    Object attachCompleter(Completer completer) throws Exception;
}
