// Stand-in for androidx.camera:camera-camera2 class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk: marker quirk, present when taking a photo with the auto-flash AE mode crashes.
package androidx.camera.camera2.internal.compat.quirk;

public class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk {
}
