/*
 * Keeps ad units in a map shared by all instances, forwards each lifecycle and back event to every
 * unit, and shows at most one ad per interval. Units add themselves to ads when constructed, as
 * AdUnit does under key 0, while priorities lists the keys in the order ShowAdRunnable tries them.
 * Each forwarding loop catches any Throwable per unit and reports it, so one failing unit does not
 * stop the rest. showAd only checks the interval; the pick and the update of lastShowTime happen
 * in ShowAdRunnable on the UI thread.
 */
package app.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the registered ad units and forwards the activity lifecycle to them.
 * Ads are shown in the order of the ids in priorities.
 *
 */
public class AdManager {
	
	private final String tag = "AD Control";
	/**
	 * Keys into ads in try order; when showing, a key with no unit, or with a unit that is not
	 * ready, is skipped.
	 */
	List priorities = new ArrayList();
	/**
	 * Static, so every AdManager sees the same units; HashMap order is unspecified, so lifecycle
	 * calls reach units in no set order, unlike showing.
	 */
	static HashMap ads = new HashMap();
	public PromoBanner promoBanner;
	
	/**
	 * the test device ids for ad requests
	 */
	String[] testDeviceIds=new String[0];
	/**
	 * Starts at 0, so the first showAd always passes the interval check.
	 */
	public long lastShowTime;

	/** 
	 * minimum time in ms between two shown ads
	 */
	public int showInterval= 60_000;

	
	public AdManager() {
		super();
		promoBanner=new PromoBanner(this);
	}
	
	public void onCreate() {
		new AdSettings(this);
		for (BaseAd  remoteAd : (Collection<BaseAd>) ads.values()) {
			try{
				Log.d(tag, "onCreate "+remoteAd.name);
				remoteAd.onCreate();
			}catch (Throwable e) {
			AdHelper.getAnalytics().reportExceptionInThread(e, tag);
			}
		}
	}

	public void onStart() {
		for (BaseAd  remoteAd : (Collection<BaseAd>) ads.values()) {
			try{
				Log.d(tag, "onStart "+remoteAd.name);
				remoteAd.onStart();
			}catch (Throwable e) {
				AdHelper.getAnalytics().reportExceptionInThread(e, tag);
			}
		}
	}

	public void onResume() {
		for (BaseAd  remoteAd : (Collection<BaseAd>) ads.values()) {
			try{
				Log.d(tag, "onResume "+remoteAd.name);
				remoteAd.onResume();
			}catch (Throwable e) {
				AdHelper.getAnalytics().reportExceptionInThread(e, tag);
			}
		}
	}

	public void onPause() {
		for (BaseAd  remoteAd : (Collection<BaseAd>) ads.values()) {
			try{
				Log.d(tag, "onPause "+remoteAd.name);
				remoteAd.onPause();
			}catch (Throwable e) {
				AdHelper.getAnalytics().reportExceptionInThread(e, tag);
			}
		}
	}

	public void onStop() {
		for (BaseAd  remoteAd : (Collection<BaseAd>) ads.values()) {
			try{
				Log.d(tag, "onStop "+remoteAd.name);
				remoteAd.onStop();
			}catch (Throwable e) {
				AdHelper.getAnalytics().reportExceptionInThread(e, tag);
			}
		}
	}

	public void onDestroy() {
		for (BaseAd  remoteAd : (Collection<BaseAd>) ads.values()) {
			try{
				Log.d(tag, "onDestroy "+remoteAd.name);
				remoteAd.onDestroy();
			}catch (Throwable e) {
				AdHelper.getAnalytics().reportExceptionInThread(e, tag);
			}
		}
	}

	/**
	 * @return true if one of the ads handled the back press
	 */
	public boolean onBackPressed() {
		// Stops at the first unit that returns true; later units are not asked.
		for (BaseAd  remoteAd : (Collection<BaseAd>) ads.values()) {
			try{
				Log.d(tag, "onBackPressed "+remoteAd.name);
				if(remoteAd.onBackPressed()){
					return true;
				}
			}catch (Throwable e) {
				AdHelper.getAnalytics().reportExceptionInThread(e, tag);
			}
		}

		return false;
	}

	public void showAd() {
		Log.d(tag, "showAD");
		// Example: with the 60 000 ms default and a show at t=1 000 000, a call at 1 030 000 gives
		// 30 000 and is only logged, while a call at 1 061 000 is posted.
		if(System.currentTimeMillis()-lastShowTime <showInterval ){
			Log.d(tag, "AD delay time.");
		}else{
			AdHelper.getActivity().runOnUiThread(new ShowAdRunnable(this));
		}
	}
}
