package app.ads;

public interface BackListener{
	 void onShow();
	 void onHide();
}
