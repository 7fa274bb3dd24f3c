/*
 * Game for one level. It lays out level + 2 platforms, creates the player and sets a time limit of
 * 60. On a win it plays the win sound before the base win handling.
 */
package velravan.alexey.jumping_princess;

import app.ads.AdHelper;
import app.lib.ads.Sounds;
import app.lib.ads.game.Game;

import android.util.Log;
import android.util.SparseArray;

public class JumpGame extends Game {

	public PlatformMap platforms;
	public SparseArray cache = new SparseArray<>();

	float[][] colors = { { 1, 0, 1, 1 }, { 1, 1, 0, 1 }, { 0, 1, 1, 1 },
			{ 0, 1, 0, 1 }, { 0, 0, 1, 1 }, { 1, 0, 0, 1 } };

	public JumpGame(int level) {
		super(AdHelper.getActivity(), level);
		// Level 0 gets two platforms: the start at row 0 and one goal platform.
		platforms = new PlatformMap(this, level + 2);
		player = new JumpPlayer(this);
		timeLimit = 60;
		this.level = level;

		Log.e("", "new game" + level);
	}

	@Override
	public void onInit() {

	}

	@Override
	public void onWin() {
		AdHelper.getSoundManager().playSound(Sounds.winSound);
		super.onWin();
		Log.d("TMP", "WIN");
	}

	@Override
	public void onGameOver() {
		super.onGameOver();
		Log.d("TMP", "GameOver");
	}

}
