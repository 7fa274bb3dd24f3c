package app.menu;

import android.text.Editable;
import android.text.TextWatcher;

import app.ads.AdHelper;
import app.bitmap.Prefs;

/**
 * Saves a typed name of 3 letters or more as the login. A shorter one gets the "too short" error a
 * second later, unless the name changes again before then.
 */
class LoginWatcher implements TextWatcher {
    final MainMenu menu;
    Thread delay;

    LoginWatcher(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (delay != null)
            delay.interrupt();
        String name = s.toString().trim();
        if (name.length() >= 3) {
            Prefs.putString("login", AdHelper.getActivity(), name);
        } else {
            delay = new Thread(new DelayTask(this));
            delay.start();
        }
    }
}
