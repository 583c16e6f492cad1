/*
 * Callback for a tap on a promo, given the promo tapped.
 */
package app.customer.client.core.promo.listener;

import com.yumapos.customer.core.promo.network.model.Promo;

public interface PromoClickListener {
    void onPromoClicked(Promo promo);
}
