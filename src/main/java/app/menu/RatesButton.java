/*
 * Button on the rates panel that flips the panel's index between 0 and 1 on every click and saves
 * the result as the "ratesTarget" preference.
 */
package app.menu;

import app.ads.AdHelper;
import app.ads.DrawableRes;
import app.ads.StringRes;
import app.bitmap.Prefs;

class RatesButton extends BaseButton {
    final RatesPanel panel;

    public RatesButton(RatesPanel panel) {
        // Half the panel width wide and an eighth of 48% of screen height tall, with a third
        // argument an eighth of that height and a fourth that centres it in the panel; on
        // 1080x1920 this gives 486, 115, 14 and (972-486)/2 = 243.
        super(new Bounds((int) (Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight()) * 0.9f) / 2,
                (int) (AdHelper.getScreenHeight() * 0.48f) / 8, (int) (AdHelper.getScreenHeight() * 0.48f) / 8 / 8,
                ((int) (Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight()) * 0.9f) -
                        (int) (Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight()) * 0.9f) / 2) / 2),
                DrawableRes.button_1_fon, DrawableRes.button_1_decor, AdHelper.getActivity().getString(StringRes.gameRates),
                null, -1, AdHelper.getActivity(),
                MainMenu.pinkColor, MainMenu.greenColor);
        this.panel = panel;
    }

    @Override
    public void onClick() {
        // The panel starts at index 2, so the first click gives (2+1)%2 = 1 and later clicks
        // alternate 0 and 1.
        panel.index = (panel.index + 1) % 2;
        Prefs.putInt("ratesTarget", AdHelper.getActivity(), panel.index);
    }
}
