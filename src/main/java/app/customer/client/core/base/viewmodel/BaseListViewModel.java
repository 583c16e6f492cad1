/*
 * Turns the LiveData of the current Listing into three LiveData the screen observes: the pages and
 * both load states. Each of them switches to the new listing's stream when the listing is
 * replaced. refresh and retry act on whichever listing is current at the moment of the call.
 */
package app.customer.client.core.base.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.customer.client.core.base.paging.PagingStates;
import app.customer.client.core.shared.listing.Listing;

/**
 * A view model of one paged list. The listing may be replaced, and the screen follows whichever is
 * current.
 */
public abstract class BaseListViewModel<T> extends AndroidViewModel {
    private final LiveData<Listing<T>> listing;
    public final LiveData<PagedList<T>> pagedList;
    public final LiveData<PagingStates.State> networkState;
    public final LiveData<PagingStates.State> refreshState;

    protected BaseListViewModel(Application application, SavedStateHandle handle) {
        super(application);
        // createDataSource runs inside this constructor, before a subclass's own field
        // initialisers, so an override may rely only on state the base class has already set.
        listing = createDataSource();
        pagedList = Transformations.switchMap(listing, listing -> listing.pagedList);
        networkState = Transformations.switchMap(listing, listing -> listing.networkState);
        refreshState = Transformations.switchMap(listing, listing -> listing.refreshState);
    }

    public void refresh() {
        Listing<T> current = listing.getValue();
        // Before the listing LiveData holds a value, refresh and retry do nothing.
        if (current != null)
            current.refresh.run();
    }

    public void retry() {
        Listing<T> current = listing.getValue();
        if (current != null)
            current.retry.run();
    }

    /**
     * getApplication casts to the requested type, so this throws ClassCastException if the running
     * Application is another class.
     */
    protected com.yumapos.customer.core.common.application.Application getApp() {
        return getApplication();
    }

    protected abstract LiveData<Listing<T>> createDataSource();

    protected abstract String getAnalyticsName();
}
