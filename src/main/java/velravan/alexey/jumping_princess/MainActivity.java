/*
 * Activity for the game. Before the base onCreate, it registers two ad units and sets the ad show
 * interval to 30000. After it, it loads the sounds, creates level 0 and installs the jump touch
 * listener on the root layout. createGame reuses the current level unless it is missing, a
 * different level or finished. restartGame posts a GameStarter to the UI thread, which builds a
 * new menu and game.
 */
package velravan.alexey.jumping_princess;

import app.ads.AdHelper;
import app.ads.AdUnit;
import app.ads.ChartboostAd;
import app.lib.ads.Sounds;
import app.bitmap.Prefs;
import app.mesh.GameView;

import android.os.Bundle;

import java.util.Objects;

public class MainActivity extends AdHelper {

	public int controlType = 0;

	public MainActivity() {
		System.out.println("MainActivity");
		trackingId = "YOUR_TRACKING_ID";
	}

	@Override
	public int levelId() {
		return AdHelper.currentLevel();
	}

	@Override
	public void createGame(int level) {
		System.out.println("MainActivity.createGame");
		// For example, calling createGame(3) while level 3 is still unfinished keeps that game and
		// its state.
		if (currentLevel == null || currentLevel.level != level
				|| currentLevel.isFinished())
			currentLevel = new JumpGame(level);
	}

	@Override
	public GameView createGameView() {
		return new velravan.alexey.jumping_princess.render.GameView(this);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		System.out.println("MainActivity.onCreate");

		new AdUnit(Objects.requireNonNull(getAdManager()), "YOUR_AD_UNIT_ID");

		new ChartboostAd(Objects.requireNonNull(getAdManager()), "YOUR_APP_ID",
				"YOUR_APP_SIGNATURE");

		getAdManager().showInterval = 30000;

		super.onCreate(savedInstanceState);

		Sounds.winSound = Sounds.loadSound(R.raw.win);
		Sounds.bonusSound = Sounds.loadSound(R.raw.bonus);
		Sounds.splashSound = Sounds.loadSound(R.raw.bul);

		createGame(0);

		showMessage("");

		controlType = Prefs.getInt("controlType", this);
		getRootLayout().setOnTouchListener(new JumpTouchListener(this));
	}

	@Override
	public void onPause() {
		// Sounds are paused before the base pause handling runs.
		getSoundManager().pauseAll();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		System.out.println("MainActivity.onResume");
	}

	@Override
	public void restartGame() {
		runOnUiThread(new GameStarter(this));
	}
}
