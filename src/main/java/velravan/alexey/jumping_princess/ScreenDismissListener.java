/*
 * Touch listener on the menu root that runs GameScreen.init on any touch while the title view is
 * set; it returns false, so the event is left unconsumed for other handling.
 */
package velravan.alexey.jumping_princess;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ScreenDismissListener implements View.OnTouchListener {
    final GameScreen screen;

    ScreenDismissListener(GameScreen screen) {
        this.screen = screen;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (screen.titleView != null) {
            screen.init();
        }
        return false;
    }

}
