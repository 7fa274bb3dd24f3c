/*
 * Color palette for the dress tint that seeds GameRenderer.tintColor from the stored preference,
 * builds its options from that tint and then selects the first option.
 */
package velravan.alexey.jumping_princess;

import app.ads.AdHelper;
import app.bitmap.Prefs;
import app.lib.ads.menu.ColorOption;
import app.lib.ads.menu.ColorPalette;
import velravan.alexey.jumping_princess.render.GameRenderer;

import android.graphics.Color;

class DressColorChooser extends ColorPalette {

    public DressColorChooser(int width, int height) {
        super(width, height);
        int shivaTintColor = Prefs.getInt(AdHelper.getActivity().getString(R.string.dress), AdHelper.getActivity());
        // A stored value of 0 is treated as unset and replaced by a default blue.
        if (shivaTintColor == 0) {
            shivaTintColor = Color.rgb(1, 122, 242);
        }
        // Channels become floats by dividing by 256, so the default blue channel 242 gives about
        // 0.945.
        GameRenderer.tintColor[0] = Color.red(shivaTintColor) / 256f;
        GameRenderer.tintColor[1] = Color.green(shivaTintColor) / 256f;
        GameRenderer.tintColor[2] = Color.blue(shivaTintColor) / 256f;
        buildPalette(GameRenderer.tintColor,  AdHelper.getActivity().getString(R.string.dress), new float[]{0.42f, 0.47f});
        ((ColorOption) options.get(0)).select();
    }
}
