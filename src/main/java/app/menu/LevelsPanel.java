package app.menu;

import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.AdHelper;
import app.ads.DrawableRes;
import app.ads.StringRes;
import app.bitmap.BitmapLoader;
import app.bitmap.Prefs;

/**
 * Slide-in panel that holds the level scroller and a button. The button toggles the panel between
 * a hidden and a shown position, saved as levelsTarget.
 */
public class LevelsPanel extends BasePanel {
    public FrameLayout container;
    public LevelScroll levelScroll;
    public LevelButton levelButton;

    final MainMenu menu;

    public LevelsPanel(final MainMenu parent) {
        super(new FrameLayout(AdHelper.getActivity()));
        this.menu = parent;
        container = view;
        int height;
        int width;
        // In landscape the panel uses the full height, with width running up to headerView's left
        // edge minus the settings button height. In portrait the height loses four button widths.
        if (AdHelper.getScreenWidth() > AdHelper.getScreenHeight()) {
            height = AdHelper.getScreenHeight();
            width = parent.headerView.bounds[0].left
                    - parent.settingsButton.bounds[0].height;
        } else {
            height = AdHelper.getScreenHeight()
                    - parent.settingsButton.bounds[0].width * 4;
            width = parent.headerView.bounds[0].left;
        }

        int base = parent.settingsButton.bounds[0].height;
        // Five and a half items fit along the height. For example, width 600, base 100 and height
        // 1000 give min(450, 181.8) = 181, a container 995 long, a frame 217 thick and a
        // containerHeight of 317.
        int itemSize = (int) Math.min((width - base) * 0.9f, height / 5.5f);
        int containerWidth = (int) (itemSize * 5.5f);
        int frameHeight = (int) (itemSize * 1.2f);
        int buttonWidth = parent.settingsButton.bounds[0].width * 2;
        int containerHeight = base + frameHeight;
        int shownOffset;
        if (AdHelper.getScreenWidth() > AdHelper.getScreenHeight()) {
            int buttonHeight = parent.settingsButton.bounds[0].height;
            // In landscape the shown position is also shifted by the settings button height.
            shownOffset = (width - containerHeight) / 2 + buttonHeight;
        } else {
            shownOffset = (width - containerHeight) / 2;
        }
        int centerOffset = (AdHelper.getScreenWidth() - containerWidth) / 2;
        // bounds[1] is the shown position, bounds[0] the hidden one
        bounds = new Bounds[2];
        // The hidden top is −frameHeight. That puts the button, which sits at top = frameHeight
        // inside the container, at the screen edge.
        bounds[1] = new Bounds(containerWidth, containerHeight, shownOffset, centerOffset);
        bounds[0] = new Bounds(containerWidth, containerHeight, -frameHeight, centerOffset);
        // A thirtieth of the container height, e.g. 317 / 30 = 10.
        step = containerHeight / 30;
        // index selects the entry in bounds, so it must be 0 or 1.
        index = Prefs.getInt("levelsTarget", AdHelper.getActivity());
        applyBounds(bounds[index]);

        ImageView image = new ImageView(AdHelper.getActivity());
        // The frame bitmap is decoded at no more than 500×100 and stretched to fill the frame.
        image.setImageBitmap(BitmapLoader.loadResourceBitmap(AdHelper.getActivity(),
                DrawableRes.frame2, Math.min(containerWidth, 500),
                Math.min(containerHeight, 100), 0));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(image, containerWidth, frameHeight);

        try {
            levelScroll = new LevelScroll(this, itemSize * 5,
                    itemSize,
                    (int) (itemSize * 0.25f), itemSize / 10);
            levelButton = new LevelButton(this, new Bounds(buttonWidth, base,
                    frameHeight, (containerWidth - buttonWidth) / 2), DrawableRes.button_1_fon, DrawableRes.button_1_decor,
                    AdHelper.getActivity().getString(StringRes.level));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (levelButton != null)
            container.addView(levelButton.view, levelButton.params);
        // MainMenu.hide removes this from the item list again.
        AdHelper.getUpdatables().add(this);

    }

    public void onLevelChanged(){

    }
}
