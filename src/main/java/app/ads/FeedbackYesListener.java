package app.ads;

import app.bitmap.Prefs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class FeedbackYesListener implements DialogInterface.OnClickListener {
	final FeedbackDialog outer;

	FeedbackYesListener(FeedbackDialog feedbackDialog) {
		outer = feedbackDialog;
	}
	
	@Override
	public void  onClick(DialogInterface  dialog, int id) {
		try{
			String packageName=AdHelper.activity.getPackageName();
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName));
			// NO_HISTORY keeps the store page out of the back stack once the user leaves it.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			Prefs.putBoolean("feedback",AdHelper.activity,true);
			AdHelper.getAnalytics().sendEvent("Feedback", "yes");
			// Started last, so the preference and the event are stored even if no activity can
			// open the link.
			AdHelper.activity.startActivity(intent);
		} catch (Error e) {
			AdHelper.getAnalytics().reportException(e);
	 } catch (Exception e) {
			AdHelper.getAnalytics().reportException(e);
		}
	}
}
