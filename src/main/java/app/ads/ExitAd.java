/*
 * Shows the promo banner as an exit layer with exit, resume and new-game buttons when the banner
 * has both a package and an image. Otherwise it finishes the activity. Adding itself to AdHelper's
 * layers lets the back key reach onBack. startTime decides whether a second back press quits or
 * only hides the layer.
 */
package app.ads;

import android.util.Log;

public class ExitAd implements BackListener {
    int size;

    public ExitAd() {
        Log.d("ActivityASD", "ExitAPP");
        size = Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight());
        startTime = System.currentTimeMillis();
        AdHelper.getLayers().add(this);
        if (AdHelper.getAdManager().promoBanner.isValid()) {
            promoView = AdHelper.getAdManager().promoBanner.createView();
            new ExitButton(this);
            new ResumeButton(this);
            new NewGameButton(this);
        } else {
            AdHelper.getActivity().finish();
        }
    }

    @Override
    public void onBack() {
        // Back pressed again within a second of opening: quit right away
        if (System.currentTimeMillis() - startTime < 1000) {
            AdHelper.getActivity().finish();
        } else {
            hide();
        }
    }

    @Override
    public void hide() {
        // Both checks tolerate a missing view or layer list. The view itself is removed later, on
        // the UI thread, through RemoveViewTask.
        if (promoView != null) promoView.removeFromParent();
        if (AdHelper.getLayers() != null)
            AdHelper.getLayers().remove(this);
    }

    private long startTime;
    PromoView promoView;
}
