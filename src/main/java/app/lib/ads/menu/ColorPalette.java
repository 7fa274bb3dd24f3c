package app.lib.ads.menu;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.AdHelper;
import app.menu.TitlePanel;

import java.util.ArrayList;

/**
 * A colour chooser: a top row with the current colour, then a light and a dark row of hues.
 */
public class ColorPalette extends TitlePanel {
    public LinearLayout topRow;
    public ArrayList options = new ArrayList();
    final LinearLayout rows;
    final int size;

    public ColorPalette(int width, int height) {
        super(width, height);
        size = height / 3;
        rows = new LinearLayout(AdHelper.getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        root.addView(rows, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        topRow = new LinearLayout(AdHelper.getActivity());
        rows.addView(topRow, ViewGroup.LayoutParams.MATCH_PARENT, size);
    }

    /**
     * The first option is the colour in tint now. shades[0] is how much saturation the light row
     * loses, shades[1] how much brightness the dark row loses. Choosing an option saves its colour
     * under key and puts it into tint.
     */
    public void buildPalette(float[] tint, String key, float[] shades) {
        int current = Color.rgb(channel(tint[0]), channel(tint[1]), channel(tint[2]));
        topRow.addView(new ColorOption(this, current, tint, key).view, size, size);
        for (int row = 0; row < 2; row++) {
            LinearLayout line = new LinearLayout(AdHelper.getActivity());
            rows.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, size);
            for (int hue = 0; hue < 360; hue += 30) {
                float[] hsv = row == 0 ? new float[]{hue, 1 - shades[0], 1} : new float[]{hue, 1, 1 - shades[1]};
                line.addView(new ColorOption(this, Color.HSVToColor(hsv), tint, key).view,
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    private static int channel(float value) {
        return Math.min(255, Math.round(value * 256));
    }
}
