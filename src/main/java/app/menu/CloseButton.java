package app.menu;

import app.ads.AdHelper;
import app.ads.DrawableRes;
import app.ads.StringRes;

class CloseButton extends BaseButton {
    final MenuOverlay overlay;

    public CloseButton(MenuOverlay parent) {
        // Bounds order is width, height, top, left. The button is half the panel wide and 15% of
        // its side tall.
        super(new Bounds(parent.size / 2, (int) (parent.side * 0.15f), (int) (parent.side * 0.84f), parent.size / 4),
                DrawableRes.button_1_fon,
                DrawableRes.button_1_decor,
                AdHelper.getActivity().getString(StringRes.Close),
                null, -1, AdHelper.getActivity(),
                MainMenu.pinkColor, MainMenu.greenColor);
        this.overlay = parent;
    }

    @Override
    public void onClick() {
        overlay.hide();
    }
}
