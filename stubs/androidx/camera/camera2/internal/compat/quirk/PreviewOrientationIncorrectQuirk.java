// Stand-in for androidx.camera:camera-camera2 class PreviewOrientationIncorrectQuirk: marker quirk, present when the preview orientation is reported wrongly.
package androidx.camera.camera2.internal.compat.quirk;

public class PreviewOrientationIncorrectQuirk {
}
