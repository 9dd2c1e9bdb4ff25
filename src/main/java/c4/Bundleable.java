package c4;

/** A value that can be written to and read back from a Bundle. */
public interface Bundleable {
}
