/*
 * An untyped one-argument function: Object in, Object out.
 */
package n7;

/** A function from one value to another. */
public interface Function {
    Object apply(Object input);
}
