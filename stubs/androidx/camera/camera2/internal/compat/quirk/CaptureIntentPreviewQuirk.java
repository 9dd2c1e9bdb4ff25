// Stand-in for androidx.camera:camera-camera2 class CaptureIntentPreviewQuirk: a quirk whose workaroundByCaptureIntentPreview() tells whether the preview capture intent works around it.
package androidx.camera.camera2.internal.compat.quirk;

public interface CaptureIntentPreviewQuirk {

    boolean workaroundByCaptureIntentPreview();
}
