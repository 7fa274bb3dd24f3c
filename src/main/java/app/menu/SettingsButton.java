/*
 * Square settings button, a sixth of the shorter screen side per edge, showing the settings icon
 * instead of text. Each click adds the root of the overlay returned by main.createSettings() to
 * the menu's root view.
 */
package app.menu;

import app.ads.AdHelper;
import app.ads.DrawableRes;

/**
 * Кнопка настроек
 */
public class SettingsButton extends BaseButton {
    final MainMenu main;

    public SettingsButton(MainMenu main) {
        super(new Bounds(Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight()) / 6, Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight()) / 6, 0, 0),
                DrawableRes.button_1_fon, DrawableRes.button_1_decor,
                null, DrawableRes.settings, 0, AdHelper.getActivity(), MainMenu.pinkColor, MainMenu.greenColor);
        this.main = main;
    }

    @Override
    public void onClick() {
        MenuOverlay overlay = main.createSettings();
        main.root.addView(overlay.root);
    }
}
