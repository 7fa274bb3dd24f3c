/*
 * Text view that draws its text through an emboss mask filter on API 11 and later, and as plain
 * text on older versions.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.os.Build;
import android.view.View;

public class EmbossTextView extends LabelView {
    private EmbossMaskFilter embossFilter;
    private boolean embossSupported;

    @SuppressLint("NewApi")
    public EmbossTextView(Context context) {
        super(context);
        embossFilter = new EmbossMaskFilter(new float[]{0.5f, 0.8f, 1.0f}, 0.8f
                , 3, 1f);
        if (Build.VERSION.SDK_INT >= 11) {
            embossSupported = true;
            // The layer is switched to software rendering so the mask filter takes effect.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (embossSupported) {
            getPaint().setMaskFilter(embossFilter);
        }
        super.onDraw(canvas);
    }
}
