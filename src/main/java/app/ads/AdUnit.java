/*
 * Wraps one Google Mobile Ads interstitial as a BaseAd for AdManager. The constructor registers
 * the unit under key 0 of the shared map and prepares the load listener. onCreate then builds the
 * interstitial, attaches that listener and requests the first ad. loadAd and show both go through
 * isReady, which needs the interstitial built and loaded, and the other lifecycle hooks do
 * nothing.
 */
package app.ads;

import android.util.Log;

public class AdUnit extends BaseAd {

	final AdManager controller;
	private com.google.android.gms.ads.AdListener adListener;
	com.google.android.gms.ads.InterstitialAd interstitial;
	String adUnitId;


	public AdUnit(AdManager controller, String adUnitID) {
		super(controller);
		this.controller = controller;
		this.adUnitId = adUnitID;
		// The unit registers under key 0 of the shared map. priorities must contain 0 for it to be
		// shown.
		AdManager.ads.put(0, this);
		name = "ADMOB";
		adListener = new AdLoadListener(this,controller);
	}
	/**
	 * Creates an new ad request.
	 */
	public boolean loadAd() {
		// Returns true when an ad is already loaded or a request was sent, and false while one is
		// loading or when building the request throws.
		if (isReady()) {
			Log.e("AD Control", name + "  ready!!! skip load");
			return true;
		} else if (interstitial.isLoading()) {
			Log.e("AD Control", name + "  interstitial_admob.isLoading()");
			return false;
		} else
			try {
				Log.d("AD Control", name + " -  start load()");
				com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();				
				adRequestBuilder.a(true);
				// Adds each id from the manager; the default empty array adds none.
				for (String testDeviceId : controller.testDeviceIds) {
					adRequestBuilder.addTestDevice(testDeviceId);
				}
				com.google.android.gms.ads.AdRequest adRequest = adRequestBuilder.build();
				interstitial.loadAd(adRequest);
				return true;
			} catch (Throwable e) {
				// logged below
			}
		Log.d("AD Control", name + " - load Error");
		return false;
	}

	@Override
	public boolean isReady() {
		// The null check keeps isReady false before onCreate has built the interstitial, or after
		// building it failed.
		return interstitial!=null && interstitial.isLoaded();
	}

	@Override
	public boolean show() {
		if (isReady()) {
			interstitial.show();
			return true;
		}
		Log.d("AD Control", name + " - not ready! cant show");
		return false;
	}
	
	@Override
	public void onCreate() {
		try {
			Log.d("AD Control", name + " - start init()");
			// create the interstitial AD
			interstitial = new com.google.android.gms.ads.InterstitialAd(AdHelper.getActivity());
			interstitial.setAdUnitId(adUnitId);
			interstitial.setAdListener(adListener);
			Log.d("AD Control", name + " -  end init()");
		} catch (Exception | Error e) {
			AdHelper.getAnalytics().reportException(e);
			Log.d("AD Control", name + " -  init Error");
		}
		loadAd();//start loading the first ad
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}


	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}


	@Override
	public void onDestroy() {
	}

	@Override
	public boolean onBackPressed() {
		// Never consumes the back press, so AdManager goes on to the next unit.
		return false;
	}


}
