/*
 * Feeds promo pages to the paging library and publishes their progress. loadInitial fixes the page
 * size and loads page 1, and loadAfter loads the key it is given; both go through load, which runs
 * the subclass's request synchronously. A failed load is kept as a runnable that retry runs again
 * on the IO executor. The Factory publishes each new source so observers reach the current one.
 */
package app.customer.client.core.promo.data;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.customer.client.core.base.paging.PagingStates;

import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Pages of promos from the promo server, keyed by page number from 1. Every page has the size of
 * the first load, so the page numbers stay in step with the server's.
 */
public abstract class PromoDataSource<T> extends PageKeyedDataSource<Integer, T> implements PagingStates {
    private final MutableLiveData<State> networkState = new MutableLiveData<>();
    private final MutableLiveData<State> refreshState = new MutableLiveData<>();
    private int pageSize;
    /**
     * The most recent failed load, or null after a success or a retry; only the last failure is
     * kept.
     */
    private Runnable failedLoad;

    protected abstract Call<List<T>> request(int page, int size);

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, T> callback) {
        // Example: a requested size of 20 makes every later page 20 too, so page 3 asks for items
        // 41 to 60.
        pageSize = params.requestedLoadSize;
        load(1, true, () -> loadInitial(params, callback),
                items -> callback.onResult(items, null, nextPage(1, items)));
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
        load(params.key, false, () -> loadAfter(params, callback),
                items -> callback.onResult(items, nextPage(params.key, items)));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
        // Loading starts at the first page, so there is nothing before it.
    }

    private Integer nextPage(int page, List<T> items) {
        // A short page ends the list. With pageSize 20, a page of 12 gives null and no further
        // loads, while a page of 20 gives the next key; an empty page ends the list as well.
        return items.size() < pageSize ? null : page + 1;
    }

    private void load(int page, boolean initial, Runnable again, Consumer<List<T>> result) {
        // postValue, not setValue, because load runs off the main thread, on the library's fetch
        // thread or on the IO executor after retry.
        networkState.postValue(State.LOADING);
        if (initial)
            refreshState.postValue(State.LOADING);
        State state;
        try {
            // execute blocks until the response arrives; a non-2xx status is turned into an
            // IOException so it takes the same failure path as a network error.
            Response<List<T>> response = request(page, pageSize).execute();
            if (!response.isSuccessful())
                throw new IOException("HTTP " + response.code());
            // Cleared before the callback runs, so a later retry cannot repeat a load that has
            // already succeeded.
            failedLoad = null;
            result.accept(response.body());
            state = State.LOADED;
        } catch (IOException e) {
            failedLoad = again;
            state = State.FAILED;
        }
        networkState.postValue(state);
        if (initial)
            refreshState.postValue(state);
    }

    /**
     * Runs the load that failed last again, in the background.
     */
    public void retry() {
        // The field is taken and cleared before the load is started, so two quick retries start it
        // only once.
        Runnable load = failedLoad;
        failedLoad = null;
        if (load != null)
            ArchTaskExecutor.getIOThreadExecutor().execute(load);
    }

    @Override
    public LiveData<State> getNetworkState() {
        return networkState;
    }

    @Override
    public LiveData<State> getRefreshState() {
        return refreshState;
    }

    /**
     * Creates the sources and holds the current one, which an invalidate replaces.
     */
    public abstract static class Factory<T> extends DataSource.Factory<Integer, T> {
        private final MutableLiveData<PromoDataSource<T>> sourceLiveData = new MutableLiveData<>();

        protected abstract PromoDataSource<T> newSource();

        @NonNull
        @Override
        public DataSource<Integer, T> create() {
            PromoDataSource<T> source = newSource();
            // postValue because create may run off the main thread; observers then switch to the
            // new source, whose state LiveData hold no value yet.
            sourceLiveData.postValue(source);
            return source;
        }

        public LiveData<PromoDataSource<T>> getSourceLiveData() {
            return sourceLiveData;
        }
    }
}
