package support;

/** Where a capture is to be written; the saved-file request carries it. */
public interface OutputOptions {
}
