/*
 * Holds a view's rotation state as two 4x4 matrices and two tilt angles.
 */
package app.gesture;

import android.opengl.Matrix;
import android.view.View;

/**
 * The view's rotation state: tilt and turn matrices (column-major 4x4), written together under
 * this object's monitor by RotationGestureListener; readers take the same lock.
 */
public class Renderer {
    public final float[] tiltMatrix = new float[16];
    public final float[] turnMatrix = new float[16];
    public final View view;
    public float tiltAngle;
    /** Direction of the tilt axis in the x-y plane, in radians. */
    public float tiltAxisAngle;

    public Renderer(View view) {
        this.view = view;
        // Both matrices start as identity, so no rotation applies until a gesture writes them.
        Matrix.setIdentityM(tiltMatrix, 0);
        Matrix.setIdentityM(turnMatrix, 0);
    }
}
