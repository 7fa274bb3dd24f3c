/*
 * One-shot global layout listener that scrolls the level strip to the current level once the row
 * has been laid out and has width to scroll across.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

class ScrollInitListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LevelScroll scroll;
    final LevelsPanel panel;

    ScrollInitListener(LevelScroll scroll, LevelsPanel panel) {
        this.scroll = scroll;
        this.panel = panel;
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists from API 16; older versions use the older name.
        if (Build.VERSION.SDK_INT < 16) {
            scroll.getViewTreeObserver().
                    removeGlobalOnLayoutListener(this);
        } else {
            scroll.getViewTreeObserver().
                    removeOnGlobalLayoutListener(this);
        }
        // Offset levelId × itemSize puts the current level in the middle slot, after which alphas
        // are recomputed for that position.
        scroll.scrollTo((int) (scroll.panel.menu.levelId * scroll.itemSize), 0);
        scroll.updateItemAlpha();
    }
}
