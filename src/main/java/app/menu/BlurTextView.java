/*
 * Text view that paints its text twice where mask filters are available: first in gray through a
 * blur filter as a soft shadow, then in its own color through an emboss filter on top.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.os.Build;
import android.view.View;

public class BlurTextView extends LabelView {
    private EmbossMaskFilter embossFilter;
    private BlurMaskFilter blurFilter;
    private boolean blurSupported;

    @SuppressLint("NewApi")
    public BlurTextView(Context context) {
        super(context);
        embossFilter = new EmbossMaskFilter(new float[]{0.5f, 0.8f, 1.0f}, 0.8f
                , 3, 1f);
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
        if (Build.VERSION.SDK_INT >= 11) {
            blurSupported = true;
            // Mask filters need software rendering, so API 11 and later switch the layer to
            // software; below that both filters are skipped and the text draws plainly.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurSupported) {
            int color = getPaint().getColor();
            getPaint().setColor(Color.GRAY);
            getPaint().setMaskFilter(blurFilter);
            super.onDraw(canvas);
            // The color is restored before the second pass; the emboss filter stays on the paint
            // afterwards.
            getPaint().setColor(color);
            getPaint().setMaskFilter(embossFilter);
        }

        super.onDraw(canvas);
    }
}
