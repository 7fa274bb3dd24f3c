/*
 * Each bar change sets volume to progress / 100, so 35 gives 0.35. On release it logs progress in
 * tenths: 57 of 100 gives 570 / 100 = 5, sent as "All vol=5/10".
 */
package app.menu;

import android.widget.SeekBar;

import app.ads.AdHelper;

class VolumeListener implements SeekBar.OnSeekBarChangeListener {
    final MenuOverlay overlay;

    VolumeListener(MenuOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AdHelper.getSoundManager().setVolume(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress =  seekBar.getProgress();
        int max = seekBar.getMax();
        int n = (progress * 10) / max;
        AdHelper.getAnalytics().sendEvent("Settings", "All vol=" + n + "/" + 10);
    }
}
