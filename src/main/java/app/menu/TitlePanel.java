package app.menu;

import android.widget.FrameLayout;

import app.ads.AdHelper;

/**
 * A panel of the given size shown over the menu.
 */
public class TitlePanel {
    public FrameLayout root;

    public TitlePanel(int width, int height) {
        root = new FrameLayout(AdHelper.getActivity());
        root.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }
}
