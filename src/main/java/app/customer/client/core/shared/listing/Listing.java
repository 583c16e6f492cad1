/*
 * Bundles a paged list's LiveData of pages, network state and refresh state with the refresh and
 * retry actions. BaseListViewModel reads all five from whichever Listing is current.
 */
package app.customer.client.core.shared.listing;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.customer.client.core.base.paging.PagingStates;

/**
 * What a screen needs of a paged list: the pages, their load states, and refresh and retry.
 */
public class Listing<T> {
    public final LiveData<PagedList<T>> pagedList;
    public final LiveData<PagingStates.State> networkState;
    public final LiveData<PagingStates.State> refreshState;
    /**
     * Both actions run on the thread that calls BaseListViewModel.refresh or retry.
     */
    public final Runnable refresh;
    public final Runnable retry;

    public Listing(LiveData<PagedList<T>> pagedList, LiveData<PagingStates.State> networkState,
                   LiveData<PagingStates.State> refreshState, Runnable refresh, Runnable retry) {
        this.pagedList = pagedList;
        this.networkState = networkState;
        this.refreshState = refreshState;
        this.refresh = refresh;
        this.retry = retry;
    }
}
