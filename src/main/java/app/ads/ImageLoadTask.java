/*
 * Loads the promoted app's image into the PromoBanner on a background thread. It prefers a freshly
 * downloaded JPEG and falls back to the JPEG already on disk, then to a PNG.
 */
package app.ads;

import app.bitmap.BitmapLoader;
import app.bitmap.FileHelper;

import android.graphics.Bitmap;
import android.util.Log;

class ImageLoadTask implements Runnable {
    final PromoBanner promo;

    ImageLoadTask(PromoBanner promo) {
        this.promo = promo;
    }

    @Override
    public void run() {
        if (promo.packageName == null) {
            Log.e("AD Control", "no app to promoute :(");
        } else {
            promo.size = Math.min(AdHelper.getScreenWidth(), AdHelper.getScreenHeight());
            // imageSize is two thirds of the shorter screen side, capped at 512. A 1080-wide
            // screen gives 720, which is capped to 512, while a 600-wide one gives 400.
            promo.imageSize = Math.min(promo.size * 2 / 3, 512);
            // The JPEG on disk is loaded first, so an older image survives if the download or the
            // reload fails. A successful reload replaces it.
            promo.image = BitmapLoader.loadFileBitmap(AdHelper.getActivity(), promo.packageName + ".jpg", promo.imageSize, promo.imageSize);
            FileHelper.download(promo.packageName + ".jpg");
            Bitmap img = BitmapLoader.loadFileBitmap(AdHelper.getActivity(), promo.packageName + ".jpg", promo.imageSize, promo.imageSize);
            if (img != null) promo.image = img;
            if (promo.image == null)
                promo.image = BitmapLoader.loadFileBitmap(AdHelper.getActivity(), promo.packageName + ".png", promo.imageSize, promo.imageSize);
            Log.e("AD Control", "appToPromoute=" + promo.packageName + "  image=" + promo.image);
        }
    }
}
