/*
 * Has a single method, so a lambda can implement it.
 */
package app.gesture;

/** Told of the device yaw: the rotation quaternion and the yaw angle in radians. */
public interface YawListener {
    void setYaw(float[] qVector, float rad);
}
