/*
 * Menu button labelled with the Close string; clicking it hides the owning ButtonOverlay, which
 * removes the overlay and restarts the game.
 */
package velravan.alexey.jumping_princess;

import app.ads.AdHelper;
import app.menu.BaseButton;
import app.menu.Bounds;
import app.menu.MainMenu;

public class CloseButton extends BaseButton {

	final ButtonOverlay overlay;

	public CloseButton(ButtonOverlay buttonOverlay) {
		super(new Bounds(buttonOverlay.size / 4, buttonOverlay.size / 5, 0, 0),
				R.drawable.button_1_fon, R.drawable.button_1_decor,
				AdHelper.getActivity().getString(R.string.Close), null, -1, AdHelper.getActivity(),
				MainMenu.pinkColor, MainMenu.greenColor);
		this.overlay = buttonOverlay;
	}

	@Override
	public void onClick() {
		overlay.hide();
	}
}
