/*
 * The setting side of a future, taking either a value or an error.
 */
package concurrent;

/** The setting side of a future: the first set or failure wins. */
public interface CompleterHolder {
    boolean set(Object value);

    boolean setException(Throwable error);
}
