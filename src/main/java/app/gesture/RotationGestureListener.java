package app.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns one-finger drags into yaw-relative turn and tilt angles and writes them into the
 * renderer's tilt and turn matrices. Taps become clicks on the renderer's view.
 */
public final class RotationGestureListener extends GestureDetector.SimpleOnGestureListener
	implements View.OnTouchListener, YawListener{
	public final GestureDetector gestureDetector;
	public final float sensitivity;

	/**
	 * Last touch position seen. Each scroll step measures from here, not from the gesture's first
	 * event.
	 */
	public final PointF lastTouch = new PointF();
	public final PointF rotation = new PointF();

	public final Renderer renderer;

	//the initial direction
	public volatile float yaw = (float)Math.PI;

	public RotationGestureListener(final Context context, final Renderer renderer)
	{
		this.renderer = renderer;
		sensitivity = 25f;

		gestureDetector = new GestureDetector(context, this);
	}

	@Override
	public final void setYaw(final float[] qVector, final float rad){
		// Stored negated. onScroll reads it on the touch thread, which is why the field is
		// volatile.
		this.yaw = -rad;
	}

	@Override
	public final boolean onDown(final MotionEvent event)
	{
		final float x = event.getX(), y = event.getY();
		lastTouch.set(x, y);
		// Returning true makes onTouch report the down event as consumed, so the view keeps
		// receiving the move events that onScroll needs.
		return true;
	}

	@Override
	public final boolean onScroll(
		final MotionEvent e1,
		final MotionEvent e2,
		final float distanceX,
		final float distanceY)
	{
		// Each step adds only the movement since the previous call. With sensitivity 25, a 50 px
		// drag to the right gives dx = 2, and setRotateM reads that as degrees.
		final float //
			dx = (e2.getX()-lastTouch.x)/sensitivity,
			dy = (e2.getY()-lastTouch.y)/sensitivity;
		lastTouch.set(e2.getX(), e2.getY());

		//rotate the drag delta by the current yaw
		final double yaw_rad = yaw;
		// At the initial yaw of π, cos and sin are -1 and about 0,
		// so the drag is simply negated (x = -dx, y = -dy).
		final float cos = (float)Math.cos(yaw_rad);
		final float sin = (float)Math.sin(yaw_rad);
		final float x = cos*dx-sin*dy, y = sin*dx+cos*dy;

		rotation.x -= x;
		// Tilt is clamped to ±45 degrees. Turn is unbounded and keeps accumulating.
		rotation.y = Math.max(-45f, Math.min(45f, rotation.y+=y));

		//update the renderer's rotation matrices
		// Both matrices are written under the renderer's monitor, so readers that hold the same
		// lock see a matching pair.
		synchronized(renderer){
			final float tilt = renderer.tiltAngle = rotation.y;
			// The tilt axis lies in the x-y plane at tiltAxisAngle radians. Both angles are
			// negated before use.
			Matrix.setRotateM(renderer.tiltMatrix, 0, -tilt, (float)Math.cos(renderer.tiltAxisAngle), (float)Math.sin(renderer.tiltAxisAngle), 0f);
			Matrix.setRotateM(renderer.turnMatrix, 0, -rotation.x, 0f, 1f, 0f);
		}

		return true;
	}

	@Override
	public final boolean onSingleTapUp(final MotionEvent ev){
		return renderer.view.performClick();
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent event){
		return gestureDetector.onTouchEvent(event);
	}
}
