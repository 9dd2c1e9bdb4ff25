package image;

/** The outcome of saving a capture; a failure (imaging.CaptureFailure) is one too. */
public interface SaveResult {
}
