/*
 * Settings overlay whose buildBackground adds nothing to the base MenuOverlay.
 */
package velravan.alexey.jumping_princess;

import app.menu.MenuOverlay;

public class ScreenExtras extends MenuOverlay {

	public void buildBackground() {
	}
}
