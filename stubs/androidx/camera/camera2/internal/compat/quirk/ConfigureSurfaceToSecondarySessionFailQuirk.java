// Stand-in for androidx.camera:camera-camera2 class ConfigureSurfaceToSecondarySessionFailQuirk: marker quirk, present when a surface cannot be reused by a second capture session.
package androidx.camera.camera2.internal.compat.quirk;

public class ConfigureSurfaceToSecondarySessionFailQuirk {
}
