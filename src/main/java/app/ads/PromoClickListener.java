/*
 * Turns a click anywhere on the promo container into a store-page request for the promoted
 * package, through the owning PromoView.
 */
package app.ads;

import android.view.View;

class PromoClickListener implements View.OnClickListener {

    final PromoView view;
    final PromoBanner promo;

    PromoClickListener(PromoView view, PromoBanner promo){
        this.view = view;
        this.promo = promo;
    }

    @Override
    public void onClick(View v) {
        view.openMarket();
    }
}
