/*
 * A button built from resource art and placed at one fixed bounds. The constructor stacks the
 * background, an optional icon, a tinted decoration and an optional embossed label in its
 * FrameLayout, then registers itself for clicks and touches. Touches only switch the decoration's
 * tint between pressed and normal, and a click is passed on to the subclass's onClick.
 */
package app.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.bitmap.BitmapLoader;

/**
 * A button at fixed bounds: background, optional icon, a decoration tinted with color (pressedColor
 * while pressed) and an optional text. A click calls onClick.
 */
public abstract class BaseButton extends BasePanel implements View.OnClickListener, View.OnTouchListener {
    final ImageView decor;
    final int color, pressedColor;

    public BaseButton(Bounds b, int fonId, int decorId, String text, Integer iconId, int iconStep,
                      Context context, int color, int pressedColor) {
        super(new FrameLayout(context));
        this.color = color;
        this.pressedColor = pressedColor;
        // The one-entry array keeps BasePanel.update, with index 0, from moving the button,
        // because its margins already equal this target.
        bounds = new Bounds[]{b};
        applyBounds(b);
        // Children are added in this order so that the decoration draws over the background and
        // icon, and the label draws over everything.
        addImage(context, fonId, b, 0);
        if (iconId != null)
            addImage(context, iconId, b, iconStep);
        decor = addImage(context, decorId, b, 0);
        decor.setColorFilter(color);
        if (text != null) {
            EmbossTextView label = new EmbossTextView(context);
            label.setText(text);
            label.setTextColor(Color.WHITE);
            label.setGravity(Gravity.CENTER);
            view.addView(label, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        view.setOnClickListener(this);
        view.setOnTouchListener(this);
    }

    private ImageView addImage(Context context, int id, Bounds b, int step) {
        ImageView image = new ImageView(context);
        // Each image is decoded at the button's width and height and stretched to fill it with
        // FIT_XY; the icon is decoded with iconStep, the other images with 0.
        image.setImageBitmap(BitmapLoader.loadResourceBitmap(context, id, b.width, b.height, step));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        view.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    public abstract void onClick();

    @Override
    public void onClick(View v) {
        onClick();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        // DOWN and MOVE show pressedColor, while UP, CANCEL or any other action restores color.
        decor.setColorFilter(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE ? pressedColor : color);
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // and onClick(View) fires.
        return false;
    }
}
