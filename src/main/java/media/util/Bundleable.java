package media.util;

/** An event handed to each listener in turn. */
public interface Bundleable {
    void invoke(Object listener);
}
