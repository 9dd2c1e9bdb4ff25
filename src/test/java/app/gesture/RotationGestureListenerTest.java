/*
 * Feeds RotationGestureListener a drag from (0,0) to (50,2500) and then a tap at (10,10), and
 * checks the Renderer's matrices and the view's click. The expected values show the vertical drag
 * ending at a tilt angle of -45 with the tilt matrix rotated +45 about x, and the horizontal drag
 * giving a -2 degree turn about y.
 */
package app.gesture;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotationGestureListenerTest {
  @Test
  public void dragTurnsAndTiltsTapClicks() {
    var view = new View(org.robolectric.RuntimeEnvironment.getApplication());
    boolean[] clicked = {false};
    view.setOnClickListener(v -> clicked[0] = true);
    var renderer = new Renderer(view);
    var gestures = new RotationGestureListener(view.getContext(), renderer);
    // 0, 2 and 1 are MotionEvent down, move and up, and the event times step by 100 ms.
    int[] actions = {0, 2, 1, 0, 1};
    float[] x = {0, 50, 50, 10, 10}, y = {0, 2500, 2500, 10, 10}, tilt = new float[16], turn = new float[16];
    for (int i = 0; i < actions.length; i++) {
      gestures.onTouch(view, MotionEvent.obtain(0, i * 100, actions[i], x[i], y[i], 0));
    }
    android.opengl.Matrix.setRotateM(tilt, 0, 45f, 1f, 0f, 0f);
    android.opengl.Matrix.setRotateM(turn, 0, -2f, 0f, 1f, 0f);
    assertArrayEquals(tilt, renderer.tiltMatrix, 1e-3f);
    assertArrayEquals(turn, renderer.turnMatrix, 1e-3f);
    // The second down and up at the same point count as a tap, which fires the view's click
    // listener.
    assertTrue(renderer.tiltAngle == -45f && clicked[0]);
  }
}
