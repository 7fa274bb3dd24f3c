/*
 * Builds a full-screen promo overlay: a translucent container added to the activity's content
 * view, with the banner image centred and a click handler that opens the store page.
 * removeFromParent posts the removal to the content view, so it runs on the UI thread.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PromoView {

    public FrameLayout container;
    final PromoBanner promo;
    View contentView;

    public PromoView(PromoBanner promo) {
        this.promo = promo;
        contentView = AdHelper.getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        container = new FrameLayout(AdHelper.getActivity());
        // When the content view is missing, the container is still built but never shown, and
        // removeFromParent later does nothing.
        if (contentView!=null){
            ((ViewGroup) contentView).addView(container);
         }else{
            Log.e("AD Control", "parent==null");
          }
        container.setBackgroundColor(promo.backgroundColor);
        addImage();
        container.setOnClickListener(new PromoClickListener(this, promo));
    }

    @SuppressLint("RtlHardcoded")
    private void addImage() {
        ImageView imageView = new ImageView(AdHelper.getActivity());
        imageView.setImageBitmap(promo.image);
        FrameLayout.LayoutParams imageParams =
                new FrameLayout.LayoutParams(promo.imageSize, promo.imageSize);
        imageParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The margins centre the image. On a 1080x1920 screen with a 512 image, top is
        // (1920-512)/2 = 704 and left is (1080-512)/2 = 284.
        imageParams.topMargin = (AdHelper.getScreenHeight() - promo.imageSize) / 2;
        imageParams.leftMargin = (AdHelper.getScreenWidth() - promo.imageSize) / 2;
        container.addView(imageView, imageParams);
    }

    public  void openMarket() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + promo.packageName));
            // NO_HISTORY keeps the store activity out of the back stack once the user leaves it.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            AdHelper.getAnalytics().sendEvent("AD Control", "My Ad click. " + promo.packageName);
            AdHelper.getActivity().startActivity(i);
        }catch (Exception | Error e){
            // A failure to start the store, such as no app handling market links, is reported
            // instead of crashing the click.
            AdHelper.getAnalytics().reportException(e);
        }
    }

    public void removeFromParent(){
        if (contentView!=null){
            contentView.post(new RemoveViewTask(this));
        }
    }
}
