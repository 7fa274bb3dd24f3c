package app.ads;

import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Runs on the UI thread. Replaces the scroll view's content with the new list at match_parent
 * width and wrap_content height.
 */
class RatesViewUpdater implements Runnable {

    final RatesConnection connection;
    final LinearLayout layout;

    RatesViewUpdater(final RatesConnection ratesConnection, LinearLayout layout) {
        connection = ratesConnection;
        this.layout = layout;
    }

    public void run(){
            this.connection.scrollView.removeAllViews();
            this.connection.scrollView
                                        .addView(
                                                this.layout,
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
}
