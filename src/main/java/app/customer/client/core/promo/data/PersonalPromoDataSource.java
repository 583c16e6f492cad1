/*
 * Plugs the personal-promos endpoint into PromoDataSource's paging: request forwards the page and
 * size it is given. The Factory makes a new source, sharing the same PromoApi, each time the
 * paging library asks for one.
 */
package app.customer.client.core.promo.data;

import com.yumapos.customer.core.promo.network.PromoApi;
import com.yumapos.customer.core.promo.network.model.PersonalPromo;

import java.util.List;

import retrofit2.Call;

/**
 * The signed-in customer's personal promos.
 */
public class PersonalPromoDataSource extends PromoDataSource<PersonalPromo> {
    private final PromoApi promoApi;

    public PersonalPromoDataSource(PromoApi promoApi) {
        this.promoApi = promoApi;
    }

    @Override
    protected Call<List<PersonalPromo>> request(int page, int size) {
        return promoApi.getPersonalPromos(page, size);
    }

    public static class Factory extends PromoDataSource.Factory<PersonalPromo> {
        private final PromoApi promoApi;

        public Factory(PromoApi promoApi) {
            this.promoApi = promoApi;
        }

        @Override
        protected PromoDataSource<PersonalPromo> newSource() {
            // Each create must return a new object, because a source stays invalid once
            // invalidated and is not reused.
            return new PersonalPromoDataSource(promoApi);
        }
    }
}
