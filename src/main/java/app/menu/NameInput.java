/*
 * Builds the player-name row of a rates panel: a yellow label on the left half and, on the right
 * half, a framed EditText stored as the menu's loginField. Every size comes from the panel's
 * bounds[0], so that entry must be set before construction. The field is prefilled with the saved
 * login when it is longer than two characters, reports edits to the menu's shared watcher, and
 * gets a KeyEnterListener that loads rates on Enter.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.AdHelper;
import app.ads.DrawableRes;
import app.ads.StringRes;
import app.bitmap.BitmapLoader;

class NameInput {
    final RatesPanel panel;
    BlurTextView textView;

    @SuppressLint("RtlHardcoded")
    public NameInput(RatesPanel panel) {
        this.panel = panel;
        // The row covers 80% of the panel width, split into two halves, at a 10% left margin and
        // 17% down; a 1000x500 panel gives 400x50 halves, with the label at x=100, the field at
        // x=500 and both at y=85.
        int sizeX = (int)(panel.bounds[0].width * 0.8f);
        int sizeY = (int)(panel.bounds[0].height * 0.1f);
        int topMargin = (int)(panel.bounds[0].height * 0.17f);
        int leftMargin = (int)(panel.bounds[0].width * 0.1f);

        textView = new BlurTextView(AdHelper.getActivity());
        String text = AdHelper.getActivity().getString(StringRes.enterName) + ":";
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.YELLOW);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(sizeX / 2, sizeY);
        labelParams.gravity = Gravity.LEFT | Gravity.TOP;
        labelParams.topMargin = topMargin;
        labelParams.leftMargin = leftMargin;
        panel.root.addView(textView, labelParams);

        panel.main.loginField = new EditText(AdHelper.getActivity());
        panel.main.loginField.setBackgroundColor(Color.TRANSPARENT);
        panel.main.loginField.setGravity(Gravity.CENTER);
        panel.main.loginField.setTextColor(Color.BLACK);
        // Size is in raw pixels, 7% of panel height, so the text fits the 10%-high row at any
        // screen density.
        panel.main.loginField.setTextSize(TypedValue.COMPLEX_UNIT_PX, panel.bounds[0].height * 0.07f);
        FrameLayout.LayoutParams fieldParams = new FrameLayout.LayoutParams(sizeX / 2, sizeY);
        fieldParams.topMargin = topMargin;
        fieldParams.leftMargin = sizeX / 2 + leftMargin;
        fieldParams.gravity = Gravity.LEFT | Gravity.TOP;
        ImageView textUnder = new ImageView(AdHelper.getActivity());
        textUnder.setImageBitmap(BitmapLoader.loadResourceBitmap(AdHelper.getActivity(), DrawableRes.frame1, sizeX / 2, sizeY,
                0));
        // The frame image is added first, so the EditText added next with the same params draws on
        // top of it.
        panel.root.addView(textUnder, fieldParams);
        panel.root.addView(panel.main.loginField, fieldParams);
        // Set from the string resource id, so the hint shows the label's text without its colon.
        panel.main.loginField.setHint(StringRes.enterName);
        panel.main.loginField.setHintTextColor(Color.GRAY);
        panel.main.loginField.setSingleLine();
        panel.main.loginField.setTextColor(Color.WHITE);
        panel.main.loginField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        panel.main.loginField.setPadding(0, 0, 0, 0);
        String lastUserName = AdHelper.getLogin();
        // Names of two characters or fewer are not restored, which leaves the field empty with its
        // hint.
        if (lastUserName != null && lastUserName.length() > 2) {
            panel.main.loginField.setText(lastUserName);
        }
        panel.main.loginField.addTextChangedListener(panel.main.watcher);

        panel.main.loginField.setOnKeyListener(new KeyEnterListener(this, panel));
    }
}
