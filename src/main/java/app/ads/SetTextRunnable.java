/*
 * Sets the text of the shared title view when one exists, and otherwise passes it to
 * AdHelper.showMessage.
 */
package app.ads;

final class SetTextRunnable implements Runnable {
	final String text;

	SetTextRunnable(String text) {
		this.text = text;
	}
	
	@Override
	public void run() {
		if(AdHelper.titleView!=null){
			AdHelper.titleView.setText(text);
		}else{
			AdHelper.showMessage(text);
		}
	}
}
