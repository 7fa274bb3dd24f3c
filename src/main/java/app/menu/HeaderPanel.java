/*
 * Builds the menu's score column: a strip one sixth of the shorter screen side wide and the full
 * screen height, at the right edge, with the score label in a square at its top.
 */
package app.menu;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.ads.AdHelper;
import app.ads.StringRes;

/**
 * The menu's header: a column at the right edge showing the total score.
 */
public class HeaderPanel extends BasePanel {

    public HeaderPanel(MainMenu menu) {
        super(new FrameLayout(AdHelper.getActivity()));
        // On a 1080 by 1920 screen, size is 180, so the strip spans x 900 to 1080.
        int size = Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight()) / 6;
        bounds = new Bounds[]{new Bounds(size, AdHelper.getScreenHeight(), 0, AdHelper.getScreenWidth() - size)};
        applyBounds(bounds[0]);
        EmbossTextView score = new EmbossTextView(AdHelper.getActivity());
        // The label is the score string followed directly by the total score.
        score.setText(AdHelper.getActivity().getString(StringRes.score) + AdHelper.getActivity().getTotalScore());
        score.setTextColor(Color.YELLOW);
        score.setGravity(Gravity.CENTER);
        view.addView(score, size, size);
    }
}
