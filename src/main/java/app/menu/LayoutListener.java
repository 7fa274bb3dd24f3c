/*
 * One-shot pre-draw listener: removes itself, then passes the view's measured width and height to
 * applyLayout; returning true lets the frame draw.
 */
package app.menu;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final LabelView view;

    LayoutListener(LabelView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        view.applyLayout(view.getWidth(), view.getHeight());
        return true;
    }
}
