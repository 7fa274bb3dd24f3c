/*
 * Covers the menu with a dimmed, touch-swallowing layer that shows a loading label, a spinner and
 * a bottom-centred banner ad, and hides the menu's root view meanwhile. The constructor builds the
 * layer and attaches it to the shared root layout unless the menu already holds an overlay, in
 * which case it returns early with overlay left null. hideOverlay posts an OverlayRemover to the
 * UI thread, which detaches the layer, clears the menu's reference and shows the menu again, so it
 * may be called from any thread.
 */
package app.menu;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.ads.AdHelper;
import app.ads.StringRes;

class LoadingOverlay {

    final MainMenu main;
    /**
     * Stays null when the constructor returned early.
     */
    RelativeLayout overlay;

    public LoadingOverlay(MainMenu menu) {
        main = menu;
        if (menu.loadingOverlay != null) {
            Log.d("Loading", "skip");
            return;
        }

            Log.d("Loading", "add");
            // INVISIBLE rather than GONE, so the menu keeps its layout space while the overlay is
            // shown.
            menu.root.setVisibility(View.INVISIBLE);

        overlay = new RelativeLayout(AdHelper.getActivity());
        // Black with alpha 0x99, that is 153 of 255, about 60% opaque.
        overlay.setBackgroundColor(Color.parseColor("#99000000"));
        overlay.setOnTouchListener(new TouchBlocker(this, menu));
        AdHelper.getRootLayout().addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout loadLayout = new LinearLayout(AdHelper.getActivity());
        loadLayout.setGravity(Gravity.CENTER);
        loadLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        overlay.addView(loadLayout, params);

        EmbossTextView loadingText = new EmbossTextView(AdHelper.getActivity());
        loadingText.setText(AdHelper.getActivity().getString(StringRes.loadingText));
        loadingText.setTextColor(Color.WHITE);
        loadingText.setGravity(Gravity.CENTER);
        // The label spans the full screen width and a tenth of its height, 192 pixels on a
        // 1920-pixel-high screen; the spinner below is a square of that same height.
        loadLayout.addView(loadingText, AdHelper.getScreenWidth(), AdHelper.getScreenHeight() / 10);

        ProgressBar progressBar = new ProgressBar(AdHelper.getActivity());
        loadLayout.addView(progressBar, AdHelper.getScreenHeight()/10, AdHelper.getScreenHeight()/10);

        // The new AdView is also stored in AdHelper.adView, replacing any earlier one, so other
        // code can reach the banner shown here.
        com.google.android.gms.ads.AdView adView = AdHelper.adView = new com.google.android.gms.ads.AdView(AdHelper.getActivity());
        adView.setAdUnitId(AdHelper.adUnitId);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        overlay.addView(adView, adParams);
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    void hideOverlay() {
        AdHelper.getActivity().runOnUiThread(new OverlayRemover(this));
    }

}
