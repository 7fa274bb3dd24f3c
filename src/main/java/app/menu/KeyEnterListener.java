/*
 * Loads rates into the rates scroll view, reached through input.panel.main, when Enter goes down
 * in the name field; it returns false so the field still handles every key itself.
 */
package app.menu;

import android.view.KeyEvent;
import android.view.View;

import app.ads.AdHelper;

class KeyEnterListener implements View.OnKeyListener {

    final RatesPanel panel;
    final NameInput input;

    KeyEnterListener(NameInput input, RatesPanel panel) {
        this.input = input;
        this.panel = panel;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                // Once per press: the key's down event loads, its up event does not.
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    AdHelper.getRatesLoader().showRates(input.panel.main.ratesView.scrollView);
                break;
        }
        return false;
    }
}
