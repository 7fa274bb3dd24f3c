/*
 * Sends screens, events and exception reports to Google Analytics through one tracker, built
 * lazily from AdHelper.trackingId. Every send goes through getTracker and is skipped while
 * getTracker returns null. reportExceptionInThread builds a single text holding the thread name,
 * app version and stack trace. It sends that text both as an ERROR event and as a non-fatal
 * exception hit. Failures inside the sending are caught and printed rather than passed to the
 * caller.
 */
package app.ads;

import android.content.pm.PackageInfo;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AnalyticsTracker {
	private com.google.android.gms.analytics.Tracker tracker;
	/**
	 * Synchronized so that concurrent first calls from the UI, timer and pool threads build only
	 * one tracker. While trackingId is null it returns null, and each later call tries again.
	 */
	public synchronized com.google.android.gms.analytics.Tracker getTracker() {
		if (this.tracker == null) {
            if(AdHelper.trackingId != null){
                this.tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(AdHelper.getActivity()).newTracker(AdHelper.trackingId);
            }
		}
		return this.tracker;
	}

	public void sendScreen(String screenName) {
		com.google.android.gms.analytics.Tracker t = this.getTracker();
		if (t != null) {
			t.setScreenName(screenName);
			t.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
		}
	}

	public void sendEvent(String category, String action) {
		
		com.google.android.gms.analytics.Tracker t = this.getTracker();
		if (t != null) {
			t.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
            
		}
	}

	public void reportException(Throwable e) {
		this.reportExceptionInThread(e, Thread.currentThread().getName());
	}

	public void reportExceptionInThread(Throwable e, String threadName) {
        String eventName = "Exception|";
        eventName+="Error in thread: " + threadName + "\n";
        String appVersion = null;
        try {
            PackageInfo packageInfo = AdHelper.getActivity().getApplicationContext().getPackageManager().getPackageInfo(AdHelper.getActivity().getApplicationContext().getPackageName(), 0);
            appVersion = "Version:  "+ packageInfo.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
	    if(appVersion != null)
	    	eventName+="appVersion:"+appVersion+"\n";
        boolean isFatal = false;

        if(e != null) {
            e.printStackTrace();
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String trace = sw.toString();
            // Keeps the trace from its first "Caused by" onward. When there is none, indexOf gives
            // -1, Math.max raises it to 0, and the whole trace is kept.
            eventName += (trace.substring(Math.max(0, trace.indexOf("Caused by"))));
        }
        Log.e("ERROR", eventName);

	    try{
            sendEvent("ERROR", eventName);

		com.google.android.gms.analytics.Tracker t = this.getTracker();
		if (t != null) {
			t.send(new com.google.android.gms.analytics.HitBuilders.ExceptionBuilder().setDescription(
					new com.google.android.gms.analytics.StandardExceptionParser(AdHelper.getActivity(), null).getDescription(
							threadName, e)).setFatal(isFatal).build());
			
		}} catch (Throwable loggerException){loggerException.printStackTrace();}
	}
}
