package app.ads;

import app.bitmap.Prefs;

import android.app.AlertDialog;

/**
 * Sets the flag "feedback" to true - and asks for a GPlay feedback
 * 
 */
final class FeedbackDialog implements Runnable {
	@Override
	public void run() {
		// Run this on the UI thread, because it builds and shows a dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(AdHelper.activity);
		  builder.setMessage(AdHelper.activity.getResources().getString(StringRes.feedback2))
		           .setCancelable(true)
		           .setIcon(DrawableRes.enot)
		           .setTitle(StringRes.feedback1)
		           .setPositiveButton(AdHelper.activity.getResources().getString(StringRes.feedback), new FeedbackYesListener(this))
		           .setNegativeButton(AdHelper.activity.getResources().getString(StringRes.Close), new FeedbackNoListener(this));
		  AlertDialog alert = builder.create();
		  // The flag is set before the dialog shows, so cancelling it also counts as asked.
		  Prefs.putBoolean("feedback", AdHelper.activity, true);//dont ask again regardless if the answer was yes or no
		  
		  AdHelper.getAnalytics().sendEvent("Feedback", "ask");
		  alert.show();
	}
}
