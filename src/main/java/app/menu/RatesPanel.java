/*
 * Builds the records panel as a FrameLayout holding a background image, the RatesButton, a frame
 * around a ScrollView for the rates list, and the NameInput row. It keeps three Bounds of equal
 * size that differ only in their third argument, and index selects the one applied, starting at
 * bounds[2]. The panel adds itself to AdHelper's updatables list, and RatesButton later changes
 * index.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import app.ads.AdHelper;
import app.ads.DrawableRes;
import app.bitmap.BitmapLoader;

/**
 * Плашка рекордов
 */
public class RatesPanel extends BasePanel {
    final MainMenu main;
    FrameLayout root;
    public ScrollView scrollView;
    RatesButton ratesButton;
    NameInput nameInput;
    int topMarginText;

    @SuppressLint("RtlHardcoded")
    public RatesPanel(MainMenu main) {
        // The base class receives the new FrameLayout and exposes it as view, which is kept here
        // as root.
        super(new FrameLayout(AdHelper.getActivity()));
        this.root = view;
        this.main = main;
        bounds = new Bounds[3];
        // All three are 90% of the shorter screen side wide, half the screen high and horizontally
        // centred; only the third argument differs, at 0.5, 0.94 and 1.0 of screen height. On
        // 1080x1920: width 972, height 960, left 540-486 = 54, and third values 960, 1804 and
        // 1920.
        bounds[1] = new Bounds((int) (Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight()) * 0.9f), (int) (AdHelper.getScreenHeight() * 0.5f), (int) (AdHelper.getScreenHeight() * 0.5), AdHelper.getScreenWidth() / 2 - (int) (Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight()) * 0.9f) / 2);
        bounds[0] = new Bounds((int) (Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight()) * 0.9f), (int) (AdHelper.getScreenHeight() * 0.5f), (int) (AdHelper.getScreenHeight() * 0.94), AdHelper.getScreenWidth() / 2 - (int) (Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight()) * 0.9f) / 2);
        bounds[2] = new Bounds((int) (Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight()) * 0.9f), (int) (AdHelper.getScreenHeight() * 0.5f), AdHelper.getScreenHeight(), AdHelper.getScreenWidth() / 2 - (int) (Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight()) * 0.9f) / 2);
        index = 2;
        applyBounds(bounds[index]);

        ImageView fon = new ImageView(AdHelper.getActivity());
        // The decoded image is capped at 512 pixels per side, and FIT_XY then stretches it over
        // the whole panel.
        fon.setImageBitmap(BitmapLoader.loadResourceBitmap(AdHelper.getActivity(), DrawableRes.rates_fon,
                Math.min(512, bounds[0].width), Math.min(512, bounds[0].height), 0));
        fon.setScaleType(ImageView.ScaleType.FIT_XY);
        root.addView(fon);

        ratesButton = new RatesButton(this);
        root.addView(ratesButton.view, ratesButton.params);

        topMarginText = bounds[0].height / 30;
        // The frame is 96% wide and 70% high starting 28% down; the scroll view sits inside it at
        // 92% by 64% from 4% and 32%, so a 960-high panel gets a list area 614 pixels tall
        // starting at y=307.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (bounds[0].width * 0.96f), (int) (bounds[0].height * 0.7f));
        params.topMargin = (int) (bounds[0].height * 0.28f);
        params.leftMargin = (int) (bounds[0].width * 0.02f);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        ImageView frame = new ImageView(AdHelper.getActivity());
        frame.setImageBitmap(BitmapLoader.loadResourceBitmap(AdHelper.getActivity(), DrawableRes.frame1,
                Math.min(512, bounds[0].width), Math.min(512, bounds[0].height), 0));
        frame.setScaleType(ImageView.ScaleType.FIT_XY);
        root.addView(frame, params);

        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(
                (int) (bounds[0].width * 0.92f), (int) (bounds[0].height * 0.64f));
        scrollParams.topMargin = (int) (bounds[0].height * 0.32f);
        scrollParams.leftMargin = (int) (bounds[0].width * 0.04f);
        scrollParams.gravity = Gravity.LEFT | Gravity.TOP;
        scrollView = new ScrollView(AdHelper.getActivity());
        root.addView(scrollView, scrollParams);

        // Adds the panel to AdHelper's shared updatables list; nothing here removes it again.
        AdHelper.getUpdatables().add(this);

        // Built last because NameInput reads bounds[0], root and main, which must all be set by
        // now.
        nameInput = new NameInput(this);
    }

}
