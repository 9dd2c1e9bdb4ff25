/*
 * Three use-case kinds whose toString gives a display label, e.g. VIDEO_CAPTURE prints
 * VideoCapture, while name() keeps the constant name.
 */
package featuregroup;

public enum UseCaseType {
    PREVIEW("Preview"),
    VIDEO_CAPTURE("VideoCapture"),
    IMAGE_CAPTURE("ImageCapture");

    private final String label;

    UseCaseType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
