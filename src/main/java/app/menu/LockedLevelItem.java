/*
 * Builds a locked placeholder cell: an itemSize square frame appended to the row, holding the
 * zamok image decoded at itemSize. The image, not the frame, is the registered view, so
 * updateItemAlpha fades the image; no click listener is set here.
 */
package app.menu;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads.AdHelper;
import app.ads.DrawableRes;
import app.bitmap.BitmapLoader;

class LockedLevelItem extends ViewRegistration {

    final LevelScroll scroll;

    public LockedLevelItem(LevelScroll scroll) {
        super(scroll);
        this.scroll = scroll;
        FrameLayout frame = new FrameLayout(AdHelper.getActivity());
        LinearLayout.LayoutParams lp
                = new LinearLayout.LayoutParams((int) scroll.itemSize,
                (int) scroll.itemSize);
        scroll.row.addView(frame, lp);
        ImageView zamok = new ImageView(AdHelper.getActivity());
        view = zamok;
        zamok.setImageBitmap(BitmapLoader.loadResourceBitmap(
                AdHelper.getActivity(), DrawableRes.zamok, (int)
                        scroll.itemSize, (int) scroll.itemSize, 0));
        frame.addView(zamok);
    }

}
