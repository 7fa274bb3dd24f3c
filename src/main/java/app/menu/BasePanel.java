/*
 * Positions a FrameLayout child by pixel margins from the top-left corner and animates it between
 * preset positions. applyBounds must run before update, because update reads params. After that,
 * each update moves left and top by at most step pixels toward bounds[index] and takes on the
 * target's size.
 */
package app.menu;

import android.view.Gravity;
import android.widget.FrameLayout;

import app.ads.AdHelper;

/**
 * A view placed by absolute bounds. bounds holds its positions; on each timer tick update slides it
 * by step toward bounds[index].
 */
public class BasePanel {
    public FrameLayout view;
    public Bounds[] bounds;
    public int index;
    /**
     * One step is a thirtieth of the screen height, for example 64 px on a 1920 px screen.
     */
    public int step = AdHelper.getScreenHeight() / 30;
    public FrameLayout.LayoutParams params;

    public BasePanel(FrameLayout view) {
        this.view = view;
    }

    public void applyBounds(Bounds b) {
        if (params == null) {
            params = new FrameLayout.LayoutParams(b.width, b.height);
            params.gravity = Gravity.LEFT | Gravity.TOP;
        }
        params.width = b.width;
        params.height = b.height;
        params.leftMargin = b.left;
        params.topMargin = b.top;
        view.setLayoutParams(params);
    }

    public void update() {
        Bounds target = bounds[index];
        int left = approach(params.leftMargin, target.left);
        int top = approach(params.topMargin, target.top);
        if (left != params.leftMargin || top != params.topMargin)
            applyBounds(new Bounds(target.width, target.height, top, left));
    }

    private int approach(int from, int to) {
        // The result is clamped to the target, so it never overshoots: going from 0 toward 100
        // with a step of 64 gives 64, then 100, then stays at 100.
        return from < to ? Math.min(to, from + step) : Math.max(to, from - step);
    }
}
