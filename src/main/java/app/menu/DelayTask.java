/*
 * Blocks the thread running it for one second, then posts ShowErrorTask to the UI thread; if
 * interrupted, no error is shown.
 */
package app.menu;

import java.util.concurrent.TimeUnit;

import app.ads.AdHelper;

class DelayTask implements Runnable {
    final LoginWatcher owner;

    DelayTask(LoginWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            TimeUnit.SECONDS.sleep(1);
            AdHelper.getActivity().runOnUiThread(new ShowErrorTask(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
