/*
 * Declares two no-argument callbacks, onBack and hide, for implementers to define.
 */
package app.ads;

public interface BackListener{
	 void onBack();
	 void hide();
}
