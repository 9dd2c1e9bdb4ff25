// Stand-in for androidx.camera:camera-camera2 class TorchFlashRequiredFor3aUpdateQuirk: a quirk that keeps the camera characteristics it was found for.
package androidx.camera.camera2.internal.compat.quirk;

import compat.CharacteristicsCompat;

public class TorchFlashRequiredFor3aUpdateQuirk {

    public final CharacteristicsCompat characteristics;

    public TorchFlashRequiredFor3aUpdateQuirk(CharacteristicsCompat characteristics) {
        this.characteristics = characteristics;
    }
}
