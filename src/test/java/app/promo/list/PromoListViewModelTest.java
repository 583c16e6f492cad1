/*
 * Checks the filtered and personal promo list view models against a PromoServer listening on the
 * host and port of the app's promo_api_url. Before each test, the paging library's executor is
 * swapped for one that runs everything on the test thread, so a LiveData value can be read right
 * after the call that changes it. After each test the default executor comes back and the server
 * stops. Paged lists are read through observe, which keeps an observer attached, because these
 * LiveData values are only computed while observed.
 */
package app.promo.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.paging.PagedList;

import app.customer.client.core.base.paging.PagingStates.State;
import app.customer.client.core.store.filter.PromoFilter;
import app.promo.award.PromoAwardType;

import com.yumapos.customer.core.auth.AuthManager;
import com.yumapos.customer.core.common.application.Application;
import com.yumapos.customer.core.promo.network.PromoServer;
import com.yumapos.customer.core.promo.network.model.FilteredPromo;
import com.yumapos.customer.core.promo.network.model.Promo;
import com.yumasoft.ypos.evrokebab.customer.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromoListViewModelTest {
    /**
     * The Robolectric application is cast to the app's own Application class, which gives access
     * to its string resources and component.
     */
    private final Application app = (Application) RuntimeEnvironment.getApplication();
    /**
     * Null until startServer runs; the retry test starts the server late so that its first load
     * fails.
     */
    private MockWebServer server;

    @Before
    public void runTasksAtOnce() {
        // The paging library's background and main thread work runs in the test's thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                // LiveData.setValue requires the main thread, so reporting true lets values be set
                // from the test thread.
                return true;
            }
        });
    }

    @After
    public void stop() throws IOException {
        // Passing null restores the library's default executor, so later tests get real background
        // threads again.
        ArchTaskExecutor.getInstance().setDelegate(null);
        if (server != null)
            server.shutdown();
    }

    private void startServer() throws IOException {
        server = PromoServer.start(app.getString(R.string.promo_api_url));
    }

    /**
     * Attaches a no-op observer that is never removed and returns the current list; with the
     * synchronous executor, the first page has already loaded by then.
     */
    private static <T> PagedList<T> observe(androidx.lifecycle.LiveData<PagedList<T>> pagedList) {
        pagedList.observeForever(list -> { });
        return pagedList.getValue();
    }

    private static String ids(List<? extends Promo> promos) {
        List<String> ids = new ArrayList<>();
        for (Promo promo : promos)
            ids.add(promo.id);
        return String.join(",", ids);
    }

    @Test
    public void pagesThroughAllPromos() throws IOException {
        startServer();
        FilteredPromoListViewModel model = new FilteredPromoListViewModel(app, new SavedStateHandle());
        PagedList<FilteredPromo> promos = observe(model.pagedList);
        assertEquals(30, promos.size());
        model.itemCount.observeForever(count -> { });
        // With no filter set, the filter count starts at 0.
        assertEquals(0, (int) model.itemCount.getValue());

        // Touching the last of the first 30 items fetches the next page, which adds only two and
        // leaves p32 last.
        promos.loadAround(29);
        assertEquals(32, promos.size());
        assertEquals("p32", promos.get(31).id);
        assertEquals(PromoAwardType.FREE_ITEMS, promos.get(4).awardType);

        // refresh replaces the PagedList with a new one, which again holds just the first 30.
        model.refresh();
        assertNotSame(promos, model.pagedList.getValue());
        assertEquals(30, model.pagedList.getValue().size());
    }

    @Test
    public void filterKeepsChosenTypesAndIsSaved() throws IOException {
        startServer();
        FilteredPromoListViewModel model = new FilteredPromoListViewModel(app, new SavedStateHandle());
        observe(model.pagedList);
        model.itemCount.observeForever(count -> { });
        PromoFilter filter = new PromoFilter();
        filter.awardTypes.add(PromoAwardType.PERCENT_REDUCTION);
        filter.awardTypes.add(PromoAwardType.POINTS);
        model.setFilter(filter);

        // Only promos of the two chosen award types remain, in server order: 11 ids in all.
        assertEquals("p2,p4,p8,p10,p14,p16,p20,p22,p26,p28,p32", ids(model.pagedList.getValue()));
        // itemCount and the app's filter store both count the 2 chosen award types.
        assertEquals(2, (int) model.itemCount.getValue());
        assertEquals(2, app.getAppComponent().getFilterStore().getFilter().getCount());

        // The new model gets an empty SavedStateHandle, so its 11 filtered promos show that the
        // filter was kept in the app's filter store.
        FilteredPromoListViewModel reopened = new FilteredPromoListViewModel(app, new SavedStateHandle());
        assertEquals(11, observe(reopened.pagedList).size());
    }

    @Test
    public void retryAfterServerError() throws IOException {
        FilteredPromoListViewModel model = new FilteredPromoListViewModel(app, new SavedStateHandle());
        observe(model.pagedList);
        model.networkState.observeForever(state -> { });
        // No server is listening yet, so the first load fails.
        assertEquals(State.FAILED, model.networkState.getValue());

        startServer();
        // retry repeats the failed load now that the server is up.
        model.retry();
        assertEquals(State.LOADED, model.networkState.getValue());
        assertEquals(30, model.pagedList.getValue().size());
    }

    @Test
    public void personalPromosFollowLogin() throws IOException {
        startServer();
        AuthManager.setLoggedIn(true);
        PersonalPromoListViewModel model = new PersonalPromoListViewModel(app, new SavedStateHandle());
        assertEquals("m1,m2,m3", ids(observe(model.pagedList)));
        model.personalAllowed.observeForever(allowed -> { });
        assertTrue(model.personalAllowed.getValue());

        AuthManager.setLoggedIn(false);
        // personalAllowed follows the login state as it changes, without the model being rebuilt.
        assertFalse(model.personalAllowed.getValue());

        // A guest session does not allow personal promos, even when logged in.
        app.getAppComponent().getAccountSettings().setGuest(true);
        AuthManager.setLoggedIn(true);
        assertFalse(model.personalAllowed.getValue());
    }

    @Test
    public void closedPersonalScreenStopsFollowingLogin() {
        ViewModelStore screen = new ViewModelStore();
        PersonalPromoListViewModel model = new ViewModelProvider(screen, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> type) {
                // The factory is needed because the model's constructor takes the application and
                // a SavedStateHandle.
                return type.cast(new PersonalPromoListViewModel(app, new SavedStateHandle()));
            }
        }).get(PersonalPromoListViewModel.class);
        model.personalAllowed.observeForever(allowed -> { });
        assertFalse(model.personalAllowed.getValue());

        // Clearing the store clears the model, after which logging in no longer turns
        // personalAllowed on.
        screen.clear();
        AuthManager.setLoggedIn(true);
        assertFalse(model.personalAllowed.getValue());
    }
}
