/*
 * Undoes a LoadingOverlay on the UI thread: detaches its layer, clears the menu's overlay
 * reference so a new one can be built, and shows the menu again.
 */
package app.menu;

import android.util.Log;
import android.view.View;

import app.ads.AdHelper;

class OverlayRemover implements Runnable {
    final LoadingOverlay overlay;

    OverlayRemover(LoadingOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        Log.d("Loading", "remove");
        AdHelper.getRootLayout().removeView(overlay.overlay);
        overlay.main.loadingOverlay = null;
        overlay.main.root.setVisibility(View.VISIBLE);
    }
}
