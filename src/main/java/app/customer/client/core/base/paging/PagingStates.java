/*
 * Lets a screen observe a paged source's progress through two LiveData streams holding LOADING,
 * LOADED or FAILED.
 */
package app.customer.client.core.base.paging;

import androidx.lifecycle.LiveData;

/**
 * The load states of a paged data source: network for every page, refresh for the first.
 */
public interface PagingStates {

    enum State {
        LOADING, LOADED, FAILED
    }

    LiveData<State> getNetworkState();

    LiveData<State> getRefreshState();
}
