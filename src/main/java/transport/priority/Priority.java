/*
 * The ordinals DEFAULT 0, VERY_LOW 1 and HIGHEST 2 are the values stored rows hold.
 */
package transport.priority;

/** How urgently events of a context are uploaded; stored by ordinal. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
