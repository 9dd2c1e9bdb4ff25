// Stand-in for androidx.camera:camera-camera2 class ImageCaptureFailedForVideoSnapshotQuirk: marker quirk, present when image capture fails while video is recording.
package androidx.camera.camera2.internal.compat.quirk;

public class ImageCaptureFailedForVideoSnapshotQuirk {
}
