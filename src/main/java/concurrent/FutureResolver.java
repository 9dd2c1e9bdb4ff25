/*
 * Hands a completer to the code that will later complete it.
 */
package concurrent;

/** Wires a completer to the work that will set it; returns a label for the future. */
public interface FutureResolver {
    Object attachCompleter(CompleterHolder completerHolder);
}
