/*
 * Customises the main menu. It adds a start button and a touch listener on the root, shows the
 * current level as the message, recolours the header and supplies a settings overlay. Starting a
 * game clears the message and removes the banner ad view. init makes the menu panels visible and
 * drops the title view; the touch listener calls it only while titleView is set.
 */
package velravan.alexey.jumping_princess;

import app.ads.AdHelper;
import app.menu.MainMenu;
import app.menu.MenuOverlay;

import android.graphics.Color;
import android.view.View;

public class GameScreen extends MainMenu {

    public GameScreen() {
        super();

        // Building the chooser also seeds the renderer tint; titleView is then cleared, so it is
        // null when the constructor ends.
        titleView = new DressColorChooser(ratesView.view
                .getLayoutParams().width, ratesView.view.getLayoutParams().height);
        titleView = null;

        root.setOnTouchListener(new ScreenDismissListener(this));
        StartButton startButton = new StartButton(this);

        root.addView(startButton.view, 0, startButton.params);
        AdHelper.showMessage("" + AdHelper.currentLevel());
    }

    @Override
    public void startGame() {
        super.startGame();
        MainActivity.showMessage("");
        // The ad view is removed through the field before the field is cleared.
        MainActivity.getRootLayout().removeView(AdHelper.adView);
        AdHelper.adView = null;
    }


    void init() {
        ratesView.view.setVisibility(View.VISIBLE);
        levelsPanelView.setVisibility(View.VISIBLE);
        settingsPanelView.setVisibility(View.VISIBLE);
        levelsView.container.setVisibility(View.VISIBLE);
        if (loginField != null)
            loginField.setVisibility(View.VISIBLE);
        if (ratesPanelView != null)
            ratesPanelView.setVisibility(View.VISIBLE);
        // Needs titleView to be non-null; ScreenDismissListener checks this before calling.
        root.removeView(titleView.root);
        titleView = null;
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public MenuOverlay createSettings() {
        ScreenExtras view = new ScreenExtras();
        view.show();
        view.addVolumeControl();
        view.addVersionLabel();
        view.buildBackground();
        return view;
    }

    @Override
    public void addHeaderPanel() {
        // Set before calling super, so any use of pinkColor inside addHeaderPanel sees this
        // semi-transparent red.
        pinkColor = Color.parseColor("#99ff0000");
        super.addHeaderPanel();
    }
}
