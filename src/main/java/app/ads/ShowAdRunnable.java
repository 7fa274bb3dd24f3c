/*
 * Picks the ad to show for AdManager.showAd, posted on the UI thread. It walks priorities in order
 * and skips keys with no unit or with a unit that is not ready. On the first ready unit it calls
 * show, sends an event with its name, stamps lastShowTime and stops.
 */
package app.ads;

import android.util.Log;

class ShowAdRunnable implements Runnable {
	final AdManager adController;

	ShowAdRunnable(AdManager adController) {
		this.adController = adController;
	}

	// shows the first ready ad; if showing fails, the next one is tried
	@Override
	public void run() {
		for (int i = 0; i < adController.priorities.size(); i++) {
			final BaseAd  ad = (BaseAd ) AdManager.ads.get(adController.priorities.get(i));
			if(ad==null || !ad.isReady()){
				// Logs the list index, not the key, when no unit is found.
				Log.d("AD Control", "ad:" +(ad==null? i+"==null" : ad.name +" not ready"));
				continue;
			}
			try{
				Log.d("AD Control", "show ads:" +ad.name);
				boolean shown = ad.show();
				AdHelper.getAnalytics().sendEvent("AD Control", ad.name);
				adController.lastShowTime = System.currentTimeMillis();
				// A false return still counts as shown: the time is stamped and no other unit is
				// tried; only an exception moves on to the next key.
				if (!shown) {
					Log.d("AD Control", "ad return false");
				}
				return;
			}catch (Exception |Error  e) {
				e.printStackTrace();
				AdHelper.getAnalytics().reportException(e);
			}
		}
	}
}
