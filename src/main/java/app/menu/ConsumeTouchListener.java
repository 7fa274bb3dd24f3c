/*
 * Touches that reach the view this is set on are consumed there and are not passed to views behind
 * it.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final MenuOverlay overlay;

    ConsumeTouchListener(MenuOverlay overlay) {
        this.overlay = overlay;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
