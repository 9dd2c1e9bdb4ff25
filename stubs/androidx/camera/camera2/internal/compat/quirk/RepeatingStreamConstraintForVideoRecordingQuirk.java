// Stand-in for androidx.camera:camera-camera2 class RepeatingStreamConstraintForVideoRecordingQuirk: marker quirk, present when video recording needs a constrained repeating stream.
package androidx.camera.camera2.internal.compat.quirk;

public class RepeatingStreamConstraintForVideoRecordingQuirk {
}
