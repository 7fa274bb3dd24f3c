/*
 * Holds the promoted package name and its image, which are shared with the settings reader,
 * ImageLoadTask and PromoView. The constructor installs this object as app.promoBanner.
 * scheduleLoad runs ImageLoadTask in the background. isValid must be true before a view is built,
 * because PromoView draws image at imageSize.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

public class PromoBanner {

    String packageName;
    Bitmap image;
    int margin;
    int size;
    int imageSize;
    int backgroundColor;
    int gravity;
    private Runnable refreshTask;
    final AdManager app;

    public PromoBanner(AdManager app) {
        this.app = app;
        packageName = null;
        image = null;
        margin = 5;
        backgroundColor = Color.parseColor("#99000000");
        gravity = -1;
        refreshTask = new ImageLoadTask(this);
        app.promoBanner = this;
    }

    public boolean isValid() {
        boolean ret = false;
        if (packageName != null && image != null) {
            ret = true;
        } else {
            Log.e("AD Control", "appToPromoute=" + packageName + "   image=" + image);
        }
        return ret;
    }

    void scheduleLoad(){
        AdHelper.runInBackground(refreshTask);
    }

    public PromoView createView(){
        return new PromoView(this);
    }
}
