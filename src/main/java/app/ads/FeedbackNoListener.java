/*
 * Handles the negative button of the feedback dialog by only sending the "Feedback"/"no" event;
 * FeedbackDialog already stored the preference when it showed.
 */
package app.ads;

import android.content.DialogInterface;

class FeedbackNoListener implements DialogInterface.OnClickListener {
	final FeedbackDialog outer;

	FeedbackNoListener(FeedbackDialog feedbackDialog) {
		outer = feedbackDialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		AdHelper.getAnalytics().sendEvent("Feedback", "no");
	}
}
