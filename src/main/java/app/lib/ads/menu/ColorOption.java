/*
 * A clickable colour swatch in a ColorPalette. The constructor builds a View filled with the
 * colour and adds itself to the palette's options. A click saves the colour under key and writes
 * its channels into the tint array that all options from one buildPalette call share.
 */
package app.lib.ads.menu;

import android.graphics.Color;
import android.view.View;

import app.ads.AdHelper;
import app.bitmap.Prefs;

/**
 * One colour of a ColorPalette; selecting it saves the colour and puts it into the tint.
 */
public class ColorOption implements View.OnClickListener {
    final ColorPalette palette;
    final int color;
    final float[] tint;
    final String key;
    final View view;

    ColorOption(ColorPalette palette, int color, float[] tint, String key) {
        this.palette = palette;
        this.color = color;
        this.tint = tint;
        this.key = key;
        view = new View(AdHelper.getActivity());
        view.setBackgroundColor(color);
        view.setOnClickListener(this);
        palette.options.add(this);
    }

    public void select() {
        Prefs.putInt(key, AdHelper.getActivity(), color);
        // Dividing by 256 maps a channel of 255 to 0.99609375, which ColorPalette's channel turns
        // back into 255.
        tint[0] = Color.red(color) / 256f;
        tint[1] = Color.green(color) / 256f;
        tint[2] = Color.blue(color) / 256f;
    }

    @Override
    public void onClick(View v) {
        select();
    }
}
