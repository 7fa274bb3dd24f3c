package velravan.alexey.jumping_princess;

import app.ads.AdHelper;
import app.menu.BaseButton;
import app.menu.Bounds;
import app.menu.MainMenu;

/**
 * Placed using the settings button bounds. A click hides the menu and opens the dress color overlay;
 * the game restarts when that overlay is dismissed.
 */
class StartButton extends BaseButton {

    final GameScreen screen;

    public StartButton(GameScreen screen) {
        super(new Bounds(screen.settingsButton.bounds[0].width,
                screen.settingsButton.bounds[0].height, 0,
                screen.settingsButton.bounds[0].width), R.drawable.button_1_fon,
                R.drawable.button_1_decor, null,
                R.drawable.paint_button, 0, AdHelper.getActivity(), MainMenu.pinkColor,
                MainMenu.greenColor);
        this.screen = screen;
    }

    @Override
    public void onClick() {
        screen.hide();
        new ButtonOverlay();
    }
}
