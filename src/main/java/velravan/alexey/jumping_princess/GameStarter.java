/*
 * Runnable that restartGame posts to the UI thread; it installs a fresh GameScreen as the current
 * menu and then creates the game for the current level.
 */
package velravan.alexey.jumping_princess;

import app.ads.AdHelper;

class GameStarter implements Runnable {
    final MainActivity activity;

    GameStarter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdHelper.currentMenu = new GameScreen();
        activity.createGame(AdHelper.currentLevel());
    }
}
