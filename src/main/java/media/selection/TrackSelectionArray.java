/*
 * Holds one untyped selection slot per renderer.
 */
package media.selection;

/** The track selected for each renderer, null where none is. */
public final class TrackSelectionArray {
    public final Object[] selections;

    /**
     * An array passed in directly is kept without a copy, so later writes to it show up here.
     */
    public TrackSelectionArray(Object... selections) {
        this.selections = selections;
    }
}
