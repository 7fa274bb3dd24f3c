/*
 * Runs on the UI thread after an overlay is hidden: it detaches the overlay's container from its
 * parent, empties it and asks the activity to restart the game.
 */
package velravan.alexey.jumping_princess;

import app.ads.AdHelper;

import android.widget.FrameLayout;

class OverlayRemover implements Runnable {
    final ButtonOverlay overlay;

    OverlayRemover(ButtonOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        ((FrameLayout) overlay.container.getParent())
                .removeView(overlay.container);
        overlay.container.removeAllViews();
        AdHelper.getActivity().restartGame();
    }
}
