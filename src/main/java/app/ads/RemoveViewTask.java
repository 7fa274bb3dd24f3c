/*
 * Detaches a PromoView's container from its content view, run as a posted task on the UI thread.
 */
package app.ads;

import android.view.ViewGroup;

class RemoveViewTask implements Runnable {
    final PromoView view;

    RemoveViewTask(PromoView view){
        this.view = view;
    }

    @Override
    public void run() {
        ((ViewGroup)view.contentView).removeView(view.container);
    }
}
