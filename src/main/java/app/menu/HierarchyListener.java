/*
 * Whenever a child is added to the watched view (the rates scroll view, per MainMenu), reloads the
 * rates panel index from the "ratesTarget" preference and hides the keyboard.
 */
package app.menu;

import android.view.View;
import android.view.ViewGroup;

import app.ads.AdHelper;
import app.bitmap.Prefs;

class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    final MainMenu menu;

    HierarchyListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        menu.ratesView.index = Prefs.getInt("ratesTarget",
                AdHelper.getActivity());
        menu.hideKeyboard();
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

    }
}
