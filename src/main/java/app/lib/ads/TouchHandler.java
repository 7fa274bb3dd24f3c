package app.lib.ads;

import app.ads.AdHelper;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler of the game area. A tap while the menu is the open layer starts the game; every
 * event is also handed to the callbacks, with the move since the press.
 */
public abstract class TouchHandler implements View.OnTouchListener {
    float downX, downY;

    public abstract void onCancel(float dx, float dy);

    public abstract void onMove(float dx, float dy);

    public abstract void onHold(boolean longHold);

    public abstract void onDown(float x, float y);

    public abstract void onDrag(float dx, float dy);

    public abstract void onEnabled(boolean enabled);

    public abstract void onUp(float dx, float dy);

    public abstract void onZoom(float factor);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float dx = event.getX() - downX, dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                onDown(downX, downY);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(dx, dy);
                break;
            case MotionEvent.ACTION_UP:
                onUp(dx, dy);
                if (AdHelper.currentMenu != null && AdHelper.getLayers().contains(AdHelper.currentMenu))
                    AdHelper.currentMenu.startGame();
                break;
            case MotionEvent.ACTION_CANCEL:
                onCancel(dx, dy);
                break;
        }
        return true;
    }
}
