/*
 * Exit-ad button that finishes the activity when pressed. Its constructor adds it to the ad's
 * container.
 */
package app.ads;

import app.menu.BaseButton;
import app.menu.Bounds;
import app.menu.MainMenu;

class ExitButton extends BaseButton{
    final ExitAd owner;

    public ExitButton(final ExitAd ad) {
        // These are ResumeButton's values except the last, which is ad.size / 3 smaller. For a
        // size of 600 they are 200, 100, screenHeight / 2 + 200 and screenWidth / 2 - 200.
        super(
                new Bounds(
                ad.size / 3,
                ad.size / 6,
                AdHelper.getScreenHeight() / 2 + ad.size / 6 * 2,
                AdHelper.getScreenWidth() / 2 - ad.size / 3
                ), DrawableRes.button_0_fon,
                DrawableRes.button_0_decor,
                AdHelper.getActivity().getString(StringRes.exit),
                null,
                -1,
                AdHelper.getActivity(),
                MainMenu.pinkColor, MainMenu.greenColor);
        this.owner = ad;

        ad.promoView.container.addView(view, params);
    }


    @Override
    public void onClick() {

      AdHelper.getActivity().finish();
    }
}
