/*
 * Holds fixed preview defaults, a 320x240 size and a toggle option built with false, plus the
 * video-recording repeating-stream quirk looked up in the global device registry at construction.
 */
package workaround;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class PreviewQuirkDefaults {

    public static final Size defaultPreviewSize = new Size(320, 240);

    public final RepeatingStreamConstraintForVideoRecordingQuirk videoRecordingQuirk;

    public static final config.ToggleOption defaultRange = new config.ToggleOption(false);

    public PreviewQuirkDefaults() {
        this.videoRecordingQuirk =
                devicequirks.DeviceQuirkRegistry.quirks.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }
}
