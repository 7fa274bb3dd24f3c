package app.menu;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A text label that fits its text to its box once it is laid out.
 */
public class LabelView extends TextView {

    public LabelView(Context context) {
        super(context);
        getViewTreeObserver().addOnPreDrawListener(new LayoutListener(this));
    }

    /**
     * The text takes 70% of the height, less where it would be wider than 90% of the width.
     */
    public void applyLayout(int w, int h) {
        float size = h * 0.7f;
        getPaint().setTextSize(size);
        float textWidth = getPaint().measureText(getText().toString());
        if (textWidth > w * 0.9f)
            size *= w * 0.9f / textWidth;
        if (size > 0)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
