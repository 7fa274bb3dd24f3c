/*
 * Builds one unlocked level cell in a LevelScroll row: a number label with the emboss effect,
 * colored by saved progress, and a click listener that hands the cell to ScrollClickListener.
 */
package app.menu;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.ads.AdHelper;
import app.ads.DrawableRes;
import app.bitmap.Prefs;

class LevelItem extends ViewRegistration {
    final LevelScroll scroll;
    int index;

    public LevelItem(final LevelScroll scroll, int i) {
        super(scroll);
        this.scroll = scroll;
        index = i;
        EmbossTextView item = new EmbossTextView(AdHelper.getActivity());
        view = item;
        // Labels are one-based, so index 0 shows 1.
        item.setText(String.valueOf(i + 1));
        int color = Color.GREEN;
        // The current level, and any level whose bonusesCount_ value is 0, keep plain green.
        if (i != scroll.panel.menu.levelId) {
            int bc = Prefs.getInt("bonusesCount_"
                    + i, AdHelper.getActivity());
            int lc = Prefs.getInt("level_" + i, AdHelper.getActivity());
            if (bc != 0) {
                // For lc/bc = 0.8: red is (3 − 2.4) × 256 = 153, hex 99; green is (2.4 − 2) × 256
                // = 102, hex 66. At 0.5 red clamps to ff and green to 00; at 1 red is 00 and green
                // ff.
                float ratio = 3f - (lc * 1f / bc) * 3f;
                String r = Integer.toHexString(
                        Math.max(0, Math.min(255, (int) (ratio * 256))));
                // Single-digit hex values get a leading zero so each channel has two characters.
                if (r.length() < 2) {
                    r = "0" + r;
                }
                if (r.length() > 2) {
                    r = "ff";
                }

                String g = Integer.toHexString(Math.min(255,
                        Math.max(0, (int) (((lc * 1f / bc) * 3f - 2f) * 256))));
                if (g.length() < 2) {
                    g = "0" + g;
                }
                String b = "00";
                if (g.length() > 2) {
                    g = "ff";
                }
                String hexColor = "#ff" + r + g + b;
                Log.d("TMP", hexColor);
                color = Color.parseColor(hexColor);
            }
        }
        item.setTextColor(color);
        item.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp
                = new LinearLayout.LayoutParams((int) scroll.itemSize,
                (int) scroll.itemSize);
        item.setBackgroundResource(DrawableRes.levels_separator);
        scroll.row.addView(item, lp);
        item.setOnClickListener(new ScrollClickListener(this, scroll));
    }
}
