/*
 * Holds the chosen award types; getCount gives how many are chosen, 0 when none.
 */
package app.customer.client.core.store.filter;

import app.promo.award.PromoAwardType;

import java.util.ArrayList;
import java.util.List;

/**
 * The award types the customer chose for the promo list; none chosen shows every promo.
 */
public class PromoFilter {
    public List<PromoAwardType> awardTypes = new ArrayList<>();

    public int getCount() {
        return awardTypes.size();
    }
}
