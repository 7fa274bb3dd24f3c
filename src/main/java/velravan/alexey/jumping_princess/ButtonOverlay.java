/*
 * Shows the dress color palette in a panel at the bottom centre of the screen, with a close button
 * in its top row. It registers itself as a back-press layer. Closing it drops it from the layers
 * and, on the UI thread, tears the view down and restarts the game.
 */
package velravan.alexey.jumping_princess;

import app.ads.AdHelper;
import app.ads.BackListener;

import android.view.Gravity;
import android.widget.FrameLayout;

public class ButtonOverlay implements BackListener {

	FrameLayout container = new FrameLayout(AdHelper.getActivity());
	/**
	 * size is the shorter screen side, and the panel is size wide and half as tall; a 1080x1920
	 * screen gives 1080x540 at left 0 and top 1380.
	 */
	int size = Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight());
	int halfSize = size / 2;
	int leftOffset = AdHelper.getScreenWidth() / 2 - size / 2;

	public ButtonOverlay() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size,
				halfSize);
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.leftMargin = AdHelper.getScreenWidth() / 2 - size / 2;
		params.topMargin = AdHelper.getScreenHeight() - halfSize;
		AdHelper.getRootLayout().addView(container, params);
		AdHelper.getLayers().add(this);

		CloseButton closeButton = new CloseButton(this);
		DressColorChooser colorChooser = new DressColorChooser(size, halfSize);

		colorChooser.topRow.removeAllViews();
		container.addView(colorChooser.root);

		colorChooser.topRow.addView(closeButton.view);
	}

	@Override
	public void onBack() {
		hide();
	}

	@Override
	public void hide() {
		AdHelper.getLayers().remove(this);
		AdHelper.getActivity().runOnUiThread(new OverlayRemover(this));
	}
}
