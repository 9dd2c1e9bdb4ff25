// Stand-in for androidx.camera:camera-camera2 class AutoFlashUnderExposedQuirk: marker quirk, present in a QuirkFinder when auto flash leaves captures under-exposed.
package androidx.camera.camera2.internal.compat.quirk;

public class AutoFlashUnderExposedQuirk {
}
