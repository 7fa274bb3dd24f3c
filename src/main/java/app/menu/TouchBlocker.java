/*
 * Consumes every touch on the loading overlay by returning true, so touches never reach the views
 * beneath it.
 */
package app.menu;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener {

    final LoadingOverlay overlay;
    final MainMenu main;

    TouchBlocker(LoadingOverlay overlay, MainMenu menu) {
        this.overlay = overlay;
        this.main = menu;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
