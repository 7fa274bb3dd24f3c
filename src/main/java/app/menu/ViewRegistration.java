/*
 * Each new instance adds itself to the given LevelScroll's items list.
 */
package app.menu;

import android.view.View;

class ViewRegistration {

    View view;
    final LevelScroll scroll;

    public ViewRegistration(LevelScroll scroll) {
        this.scroll = scroll;
        scroll.items.add(this);
    }
}
