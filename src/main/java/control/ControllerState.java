/*
 * Holds the completer of a pending controller operation; the field is mutable, so readers must
 * allow null.
 */
package control;

import concurrent.CompleterHolder;

/** A controller waiting for an operation; the completer is dropped once it has been set. */
public final class ControllerState {
    public CompleterHolder completer;

    public ControllerState(CompleterHolder completer) {
        this.completer = completer;
    }
}
