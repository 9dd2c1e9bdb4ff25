// Stand-in for androidx.camera:camera-camera2 class TextureViewIsClosedQuirk: marker quirk, present when a TextureView surface is closed under the camera.
package androidx.camera.camera2.internal.compat.quirk;

public class TextureViewIsClosedQuirk {
}
