package app.menu;

import app.ads.AdHelper;
import app.ads.BackListener;

/**
 * What follows a finished game: an interstitial is offered and the start screen comes back. It
 * stays a layer until the new screen hides it, so the finished game goes on only once.
 */
public class AdScreen implements BackListener {

    public AdScreen(AdHelper activity) {
        AdHelper.getLayers().add(this);
        AdHelper.getAdManager().showAd();
        activity.restartGame();
    }

    @Override
    public void onBack() {
    }

    @Override
    public void hide() {
        AdHelper.getLayers().remove(this);
    }
}
