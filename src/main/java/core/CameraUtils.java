/*
 * Appends an int and a suffix to a builder and returns all of its text.
 */
package core;

public final class CameraUtils {
    private CameraUtils() {
    }

    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
