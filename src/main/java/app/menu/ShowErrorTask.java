/*
 * Shows the loginTooShort error on the login field, reached through DelayTask's LoginWatcher's
 * menu, if the field still exists.
 */
package app.menu;

import app.ads.AdHelper;
import app.ads.StringRes;

class ShowErrorTask implements Runnable {
    final DelayTask owner;

    ShowErrorTask(DelayTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.owner.menu.loginField != null) {
            owner.owner.menu.loginField.setError(AdHelper.getActivity().getString(StringRes.loginTooShort));
        }
    }
}
