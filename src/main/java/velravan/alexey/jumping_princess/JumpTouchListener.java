/*
 * Turns vertical swipes on the game view into jumps. A press records the start y, moves update the
 * charge, and lifting the finger jumps with that power. While any layer is open or the player is
 * not standing, touches go only to the base handler. The empty callbacks make the base handler's
 * gesture events do nothing here.
 */
package velravan.alexey.jumping_princess;

import app.ads.AdHelper;
import app.lib.ads.TouchHandler;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class JumpTouchListener extends TouchHandler {
	float startY = 0;
	private AdHelper activity;

	public JumpTouchListener(AdHelper activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(float dx, float dy) {
	}

	@Override
	public void onMove(float dx, float dy) {
	}

	@Override
	public void onHold(boolean longHold) {
	}

	@Override
	public void onDown(float x, float y) {
	}

	@Override
	public void onDrag(float dx, float dy) {
	}

	@Override
	public void onEnabled(boolean enabled) {
	}

	@Override
	public void onUp(float dx, float dy) {
	}

	@Override
	public void onZoom(float factor) {
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (!AdHelper.getLayers().isEmpty()
				|| ((JumpPlayer) ((JumpGame) AdHelper.getCurrentLevel()).player).state != 0) {

			return super.onTouch(v, event);
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN)
			startY = event.getY();
		else if (event.getAction() == MotionEvent.ACTION_UP) {

			// A startY of 0 means no press is in progress; it is reset after every release.
			if (startY != 0) {
				// Power is twice the downward drag as a share of screen height, clamped to 0.1..1.
				// Dragging 480 px on a 1920 px screen gives 0.5; dragging upward gives 0.1.
				float power = Math.min(1, Math.max(0.1f, ((event.getY() - startY) / AdHelper.getScreenHeight()) * 2));
				((JumpPlayer) ((JumpGame) AdHelper.getCurrentLevel()).player).jump(power);
			}
			startY = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			if (startY != 0) {
				float power = Math.min(1, Math.max(0.1f, ((event.getY() - startY) / AdHelper.getScreenHeight()) * 2));
				((JumpPlayer) ((JumpGame) AdHelper.getCurrentLevel()).player).charge(power);
				Log.d("Touch", "move. power=" + power);
			}
		}
		// Events are still passed to the base handler after being used here.
		return super.onTouch(v, event);
	}
}
