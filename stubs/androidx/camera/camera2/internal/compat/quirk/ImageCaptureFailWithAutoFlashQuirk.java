// Stand-in for androidx.camera:camera-camera2 class ImageCaptureFailWithAutoFlashQuirk: marker quirk, present when image capture fails with auto flash.
package androidx.camera.camera2.internal.compat.quirk;

public class ImageCaptureFailWithAutoFlashQuirk {
}
