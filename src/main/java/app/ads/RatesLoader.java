/*
 * Holds the leaderboard server address and a device id that stays stable across launches, and
 * starts RatesConnection downloads. Stored preferences can replace the default host and port.
 */
package app.ads;

import android.provider.Settings;
import android.widget.ScrollView;

public class RatesLoader {

	String host = "203.0.113.10";
	int port = 36487;
	private RatesConnection connection;

	/**
	 * The server's address is a setting (ratesHost, ratesPort), the given one by default.
	 */
	RatesLoader() {
		String savedHost = app.bitmap.Prefs.getString("ratesHost", AdHelper.getActivity());
		if (savedHost != null)
			host = savedHost;
		int savedPort = app.bitmap.Prefs.getInt("ratesPort", AdHelper.getActivity());
		if (savedPort != 0)
			port = savedPort;
	}

	/**
	 * Prefers the stored id. Otherwise it uses ANDROID_ID, or, if that is null or shorter than
	 * seven characters, two random numbers written one after the other, such as 12345 and 678
	 * giving "12345678". The result is stored so later calls return the same id.
	 */
	final String getDeviceId() {
        String ret = app.bitmap.Prefs.getString(
                "device_id", AdHelper.getActivity());
        if(ret == null){
            ret = Settings.Secure.getString(AdHelper.getActivity()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
            if (ret == null
                    || (ret != null && ret.length() < 7)) {
                ret = "" + (int) (Math.random() * 100000000)
                        + (int) (Math.random() * 100000000);
            }
            app.bitmap.Prefs.putString("device_id",
                    AdHelper.getActivity(), ret);
        }
		return ret;
	}


	/**
	 * Closing the previous socket makes a read still waiting on it fail, so an older download
	 * cannot fill the scroll view after the new one.
	 */
	public void showRates(ScrollView scroll) {
		if (this.connection != null) {
			this.connection.closeSocket();
		}

		this.connection = new RatesConnection(this, scroll);
	}
}
