/*
 * Pages promo lists from PromoApi narrowed by a PromoFilter held in LiveData. Each new filter
 * value, whether loaded from the filter store at construction or passed to setFilter, is mapped to
 * a fresh Listing with its own data source factory, so paging restarts from the first page.
 * setFilter saves the filter to the store before publishing it, so the saved filter and the shown
 * list stay in step. itemCount is derived from the same LiveData and reports the filter's count.
 */
package app.promo.list;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.SavedStateHandle;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.customer.client.core.base.paging.PagingStates;
import app.customer.client.core.base.viewmodel.BaseListViewModel;
import app.customer.client.core.shared.listing.Listing;
import app.customer.client.core.shared.util.ApiHolder;
import app.customer.client.core.promo.data.FilteredPromoDataSource;
import app.customer.client.core.store.filter.PromoFilter;

import com.yumapos.customer.core.promo.network.PromoApi;
import com.yumapos.customer.core.promo.network.model.FilteredPromo;
import com.yumasoft.ypos.evrokebab.customer.R;

public class FilteredPromoListViewModel extends BaseListViewModel<FilteredPromo> {
    private final static String TAG = "FilteredPromoListViewModel";
    private final static int PAGE_SIZE = 10;

    /**
     * Not final because createDataSource assigns it, and that is the only place it is created.
     */
    private MutableLiveData<PromoFilter> filter;
    public final LiveData<Integer> itemCount;

    public FilteredPromoListViewModel(Application application, SavedStateHandle handle) {
        super(application, handle);
        // Needs createDataSource to have run already, since filter is null until then. A null
        // filter value gives a count of 0.
        itemCount = Transformations.map(filter, filter -> filter != null ? filter.getCount() : 0);
        // Publishing the stored filter triggers the map in createDataSource, which builds the
        // first Listing.
        filter.setValue(getApp().getAppComponent().getFilterStore().getFilter());
    }

    /**
     * Bundles the paged items, network and refresh states, and refresh and retry actions into one
     * Listing. It is used for a single filter and page size.
     */
    private Listing<FilteredPromo> loadPromos(final PromoApi promoApi, final PromoFilter filter, int pageSize) {
        FilteredPromoDataSource.Factory dataSourceFactory = new FilteredPromoDataSource.Factory(promoApi, filter);

        // With placeholders off, the PagedList holds only loaded rows, and its size grows as pages
        // arrive.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(pageSize).setEnablePlaceholders(false).build();
        LiveData<PagedList<FilteredPromo>> items =
                new LivePagedListBuilder<>(dataSourceFactory, config).build();

        // switchMap follows whichever data source the factory currently exposes, so the states
        // keep tracking after an invalidate replaces the source.
        LiveData netState =
                Transformations.switchMap(dataSourceFactory.getSourceLiveData(), PagingStates::getNetworkState);
        LiveData refState =
                Transformations.switchMap(dataSourceFactory.getSourceLiveData(), PagingStates::getRefreshState);
        // The refresh action invalidates the current source, and the Paging library then asks the
        // factory for a new one. The retry action repeats the failed load on the current source.
        // Both actions do nothing while no source exists yet.
        return new Listing<>(items, netState, refState, () -> {
            final FilteredPromoDataSource ds = (FilteredPromoDataSource)dataSourceFactory.getSourceLiveData().getValue();
            if (ds != null) {
                ds.invalidate();
            }
        }, () -> {
            final FilteredPromoDataSource ds = (FilteredPromoDataSource)dataSourceFactory.getSourceLiveData().getValue();
            if (ds != null) {
                ds.retry();
            }
        });
    }

    @Override
    protected LiveData<Listing<FilteredPromo>> createDataSource() {
        filter = new MutableLiveData<PromoFilter>();
        // The lambda's filter is the new value, not the field. Every emission builds a new factory
        // and PagedList.
        return Transformations.map(filter, filter -> loadPromos(ApiHolder.getPromoApi(), filter, PAGE_SIZE));
    }

    public LiveData<PromoFilter> getFilter() {
        return filter;
    }

    /**
     * Saving comes first, so the store already holds the new filter when observers react to the
     * value. setValue must be called on the main thread.
     */
    public void setFilter(PromoFilter promoFilter) {
        getApp().getAppComponent().getFilterStore().save(promoFilter);
        filter.setValue(promoFilter);
    }

    @Override
    protected String getAnalyticsName() {
        return TAG;
    }

    public int getTitleRes() {
        return R.string.promo_title_common;
    }
}
