/*
 * Shows a text in one shared label, reused across calls through AdHelper.titleView. It touches
 * views, so it has to run on the UI thread. Exceptions are printed and dropped.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.menu.EmbossTextView;

/**
 * Shows the text in a label at the top right corner; the label is created on first use.
 * 
 */
final class ShowTextRunnable implements Runnable {
	final String text;

	ShowTextRunnable(String text) {
		this.text = text;
	}
	
	@SuppressLint("RtlHardcoded")
	@Override
	public void run() {
		try{
			if(AdHelper.titleView == null){
				AdHelper.titleView = new EmbossTextView(AdHelper.getActivity());
				AdHelper.titleView.setTextColor(Color.WHITE);
				AdHelper.titleView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
				// Example: a 1080 x 1920 screen gives min 1080, so the label is 360 x 120 px.
				int min=Math.min(AdHelper.screenWidth,AdHelper.getScreenHeight());
				FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(min/3, min/9);
				params.gravity=Gravity.CENTER_HORIZONTAL | Gravity.TOP|Gravity.RIGHT;
				AdHelper.titleView.setBackgroundResource(DrawableRes.frame1);
				// Index 1 puts the label after the root's first child and needs at least one child
				// there; otherwise addView throws and the catch prints it.
				AdHelper.rootLayout.addView(AdHelper.titleView,1, params);
			}
			//set/change
			AdHelper.titleView.setText(text);
			// Set on every call, so a label hidden elsewhere shows again.
			AdHelper.titleView.setVisibility(View.VISIBLE);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
