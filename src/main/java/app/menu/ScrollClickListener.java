/*
 * On a level item click, scrolls the item's list horizontally to index times item size, selects
 * that level, then refreshes the items' alpha.
 */
package app.menu;

import android.view.View;

import app.ads.AdHelper;

class ScrollClickListener implements View.OnClickListener {

    final LevelItem item;
    final LevelScroll scroll;

    ScrollClickListener(LevelItem item, LevelScroll scroll) {
        this.item = item;
        this.scroll = scroll;
    }

    @Override
    public void onClick(View v) {
        item.scroll.scrollTo((int) (item.index * item.scroll.itemSize), 0);

        AdHelper.getActivity().selectLevel(item.index);
        item.scroll.updateItemAlpha();
    }
}
