/*
 * Exit-ad button that calls hide on the ad when pressed. Like the other ad buttons, it adds itself
 * to the ad's container during construction.
 */
package app.ads;

import app.menu.BaseButton;
import app.menu.Bounds;
import app.menu.MainMenu;

class ResumeButton extends BaseButton{
    final ExitAd owner;

    public ResumeButton(final ExitAd ad) {
        // The last value is screenWidth / 2, larger by ad.size / 3 than ExitButton's. For a size
        // of 600 the values are 200, 100, screenHeight / 2 + 200 and screenWidth / 2.
        super(
                new Bounds(
                ad.size / 3,
                ad.size / 6,
                AdHelper.getScreenHeight() / 2 + ad.size / 6 * 2,
                AdHelper.getScreenWidth() / 2
                ), DrawableRes.button_0_fon,
                DrawableRes.button_0_decor,
                AdHelper.getActivity().getString(StringRes.resume),
                null,
                -1,
                AdHelper.getActivity(),
                MainMenu.pinkColor, MainMenu.greenColor);
        this.owner = ad;
        ad.promoView.container.addView(view, params);
    }

    @Override
    public void onClick() {
        owner.hide();
    }


}
