/*
 * Jumping character driven by a per-frame state machine in update. jump starts a crouch, and the
 * crouch launches with speeds taken from the charge power. In flight it checks nearby platforms
 * and applies gravity, and a landing settles it back to standing. Sinking below height 0 makes a
 * splash, below -2 ends the game, and standing on the last platform's row wins. frame is the
 * animation frame within the current state.
 */
package velravan.alexey.jumping_princess;

import app.ads.AdHelper;
import app.lib.ads.Sounds;
import app.lib.ads.game.Actor;
import app.lib.ads.game.Platform;
import velravan.alexey.jumping_princess.render.GameRenderer;

import android.util.Log;

public class JumpPlayer extends Actor {

	public float power;
	// 0 standing, 1 crouching before a jump, 2 in the air, 3 landing, 4 knocked back by a platform side
	public int state;
	public int frame;
	float gravity = 0.03f;
	float jumpSpeed = 0.1f;
    boolean landed;
    boolean jumping;

	int platformRow = 0;
	float []velocity = new float[]{0f, 0f, 0f};
	final JumpGame game;

	public JumpPlayer(JumpGame game) {
		this.game = game;
		radius = 0.6f;
		// Starts at the height of the row-0 platform, which PlatformMap always creates.
		posZ = (((Platform) game.platforms.platforms.get(0)).height);
	}

	private void applyVelocity() {

		posY += velocity[1];
		posZ += velocity[2];
	}

	public void charge(float power) {
		state = 0;
        this.power = power;
		// While standing, the charge is shown as frame 20 × power; a power of 0.5 gives frame 10.
		frame = (int)(20 * power);
	}

    private void land() {
		if (!landed) {
			landed = true;
			AdHelper.getSoundManager().playSound(Sounds.splashSound);
			GameRenderer.particleSystem.addDrop(posX, posY);
		}
    }


	private void checkPlatforms() {

		// Scans rows from two below the current row up to just under two ahead; SparseArray.get
		// returns null for rows that have no platform.
		for (int i = ((int) game.player.posY) - 2; i < game.player.posY + 2; i++) {
			Platform platform = (Platform) game.platforms.platforms.get(i);
			// Skips the platform already stood on and any platform whose row is at least 1.2 scale
			// units from the next position.
			if (platform == null
					|| Math.round(platform.row) == platformRow
					|| Math.abs(game.player.posY + velocity[1] - platform.row) >= game.platforms.scale * 1.2)
				continue;

			// From above, the player lands only when this step would cross below the platform top;
			// at or below the top, it is knocked back off the side.
			if (game.player.posZ > platform.height) {
				if (game.player.posZ + velocity[2] < platform.height) {

					platformRow = Math.round(platform.row);
					state = 3;
					posZ = platform.height;
					frame = 0;
				}
			} else {
				state = 4;
				frame = 0;
			}
		}
	}

	@Override
	public void update() {

		if (jumping) {

			switch (state) {
				case 1:
					if (frame < 9) {
						frame = Math.min(9, frame + (power < 0.3f ? 1 : power < 0.6f ? 2 : 3));
					} else {

						state = 2;
						// Power 1 gives forward 0.1/3 + 0.2 ≈ 0.233 and upward 0.6; power 0.25
						// gives 0.033 + 0.1 ≈ 0.133 and 0.3.
						velocity[1] = (float) (jumpSpeed / 3 + Math.sqrt(power) * jumpSpeed * 2);
						velocity[2] = (float) (Math.sqrt(power) * 0.6f);
						frame = 0;

						Log.d("TMP", "power = " + power + "  jumpVector=" + velocity[1] + "  " + velocity[2]);
					}
					break;

				case 2:
					checkPlatforms();
					// A landing found by checkPlatforms has already set state 3 and posZ, so
					// velocity is not applied on that step.
					if (state == 2)
						applyVelocity();
					velocity[2] -= gravity;
					if (velocity[2] > 0) {
						// While rising, frame climbs from 0 toward 11 as the upward speed drops;
						// once falling, it counts up to a cap of 21.
						frame = (int) (11 - velocity[2] / (Math.sqrt(power) * 0.6f) * 11);
					} else
						frame = Math.min(21, frame + 1);
					break;

				case 3:
					if (frame < 10)
						frame++;
					else {
						state = 0;
						jumping = false;
						frame = 0;
					}
					break;

				case 4:
					// Pushes the player backwards at a fifth of jumpSpeed while gravity keeps
					// pulling down; no step here leaves state 4, so the fall goes on until the
					// posZ checks below act.
					velocity[1] = -jumpSpeed * 0.2f;
					velocity[2] -= gravity;
					frame++;
					applyVelocity();
					break;
			}

			if (posZ < 0) {
                land();
			}

			if (posZ < -2 && !game.finished) {
				game.onGameOver();
			}

			// A win needs the player standing (state 0) on the last platform's row.
			if (!game.finished
					&& state == 0
					&& platformRow == Math.round(game.platforms.lastPlatform.row)) {
				game.onWin();
			}
		}
	}

	public void jump(float power) {
		Log.d("Game", "Jump. power = " + power);

		state = 1;
		this.power = power;
		jumping = true;
		// Stronger jumps get a longer crouch: power 1 starts at frame 0 and steps 3, 6, 9 before
		// launch, while power 0.1 starts at frame 8 and reaches 9 in one step.
		frame = (int) Math.min(9, 9 - 9 * power);
	}
}
