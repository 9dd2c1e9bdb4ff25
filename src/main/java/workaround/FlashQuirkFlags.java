/*
 * Reads camera quirks once at construction into two boolean flags, with kind choosing which quirks
 * they stand for. Kind 1 sets flashQuirk for auto-flash underexposure and leaves
 * secondaryFlashQuirk false. Kind 2 sets flashQuirk when any capture-intent-preview quirk asks for
 * that workaround, and sets secondaryFlashQuirk for failed video-snapshot capture. Any other kind
 * checks the auto-flash capture-failure quirk, and reads the auto-flash crash quirk from the
 * global device registry rather than from the given finder.
 */
package workaround;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import quirks.QuirkFinder;

import java.util.Iterator;

public final class FlashQuirkFlags {

    public final boolean flashQuirk;

    /**
     * Not final, unlike flashQuirk, so it can change after construction.
     */
    public boolean secondaryFlashQuirk;

    public FlashQuirkFlags(QuirkFinder quirkFinder, int kind) {
        switch (kind) {
            case 1:
                this.secondaryFlashQuirk = false;
                this.flashQuirk = quirkFinder.get(AutoFlashUnderExposedQuirk.class) != null;
                return;
            case 2:
                // getAll may yield several matching quirks; an empty result leaves flashQuirk
                // false.
                Iterator iterator = quirkFinder.getAll(CaptureIntentPreviewQuirk.class).iterator();
                boolean previewIntentRequired;
                // true as soon as one of the quirks asks for the preview capture intent
                while (true) {
                    if (!iterator.hasNext()) {
                        previewIntentRequired = false;
                        break;
                    }
                    if (((CaptureIntentPreviewQuirk) iterator.next()).workaroundByCaptureIntentPreview()) {
                        previewIntentRequired = true;
                        break;
                    }
                }
                this.flashQuirk = previewIntentRequired;
                this.secondaryFlashQuirk = quirkFinder.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                return;
            default:
                this.flashQuirk = quirkFinder.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                this.secondaryFlashQuirk =
                        devicequirks.DeviceQuirkRegistry.quirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }
}
