/*
 * Exit-ad button that calls openMarket on the ad's promo view. Like the other ad buttons, it adds
 * itself to the promo view's container during construction.
 */
package app.ads;

import app.menu.BaseButton;
import app.menu.Bounds;
import app.menu.MainMenu;

class NewGameButton extends BaseButton{
    final ExitAd owner;

    public NewGameButton(final ExitAd ad) {
        // Integer division throughout. For an ad size of 600 the values are 300, 100, screenHeight
        // / 2 - 300 and screenWidth / 2 - 150.
        super(
                new Bounds(
                        ad.size / 2,
                        ad.size / 6,
                        AdHelper.getScreenHeight() / 2 - ad.size / 2,
                        AdHelper.getScreenWidth() / 2 - ad.size / 4
                ), DrawableRes.button_0_fon,
                DrawableRes.button_0_decor,
                AdHelper.getActivity().getString(StringRes.tryNewGame),
                null,
                -1,
                AdHelper.getActivity(),
                MainMenu.pinkColor,
                MainMenu.greenColor);
        this.owner = ad;
        ad.promoView.container.addView(view, params);
    }

    @Override
    public void onClick() {
        owner.promoView.openMarket();
    }


}
