/*
 * Loads promo pages limited to the filter's award types. The constructor turns each PromoAwardType
 * into its filterValue string, and request sends that list with the page number and size that
 * PromoDataSource supplies. The Factory builds one new source each time it is asked.
 */
package app.customer.client.core.promo.data;

import app.customer.client.core.store.filter.PromoFilter;
import app.promo.award.PromoAwardType;

import com.yumapos.customer.core.promo.network.PromoApi;
import com.yumapos.customer.core.promo.network.model.FilteredPromo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The promos of the award types that the filter holds.
 */
public class FilteredPromoDataSource extends PromoDataSource<FilteredPromo> {
    private final PromoApi promoApi;
    private final List<String> awardTypes = new ArrayList<>();

    public FilteredPromoDataSource(PromoApi promoApi, PromoFilter filter) {
        this.promoApi = promoApi;
        // The types are read once here, so a source keeps the filter it started with; a change to
        // the filter shows only in the next source the Factory creates after an invalidate.
        for (PromoAwardType type : filter.awardTypes)
            awardTypes.add(type.filterValue);
    }

    @Override
    protected Call<List<FilteredPromo>> request(int page, int size) {
        // An empty list sends no awardType parameter, which the server reads as every type.
        return promoApi.getPromos(awardTypes, page, size);
    }

    public static class Factory extends PromoDataSource.Factory<FilteredPromo> {
        private final PromoApi promoApi;
        private final PromoFilter filter;

        public Factory(PromoApi promoApi, PromoFilter filter) {
            this.promoApi = promoApi;
            this.filter = filter;
        }

        @Override
        protected PromoDataSource<FilteredPromo> newSource() {
            return new FilteredPromoDataSource(promoApi, filter);
        }
    }
}
