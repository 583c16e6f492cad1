/*
 * Shows the signed-in customer's personal promos as one paged Listing, and tracks the login state
 * to decide whether personal promos may be shown. The constructor seeds loggedIn from AuthManager
 * and registers with LoginStateTracker. Later changes arrive through onLoginStateChanged, and the
 * registration is removed in onCleared. personalAllowed is true only for a logged-in, non-guest
 * account.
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
import app.customer.client.core.shared.auth.LoginStateTracker;
import app.customer.client.core.shared.util.ApiHolder;
import app.customer.client.core.promo.data.PersonalPromoDataSource;

import com.yumapos.customer.core.auth.AuthManager;
import com.yumapos.customer.core.promo.network.PromoApi;
import com.yumapos.customer.core.promo.network.model.PersonalPromo;
import com.yumasoft.ypos.evrokebab.customer.R;

public class PersonalPromoListViewModel extends BaseListViewModel<PersonalPromo> implements LoginStateTracker.Listener {
    private final static String TAG = "PersonalPromoListViewModel";
    private final static int PAGE_SIZE = 10;

    /**
     * Written with setValue once in the constructor and afterwards only with postValue, so login
     * callbacks may come from any thread.
     */
    private final MutableLiveData<Boolean> loggedIn = new MutableLiveData<>();
    /**
     * Recomputed only when loggedIn actually changes. A guest flag that changes while the login
     * state stays the same is not picked up until the next login change.
     */
    public final LiveData<Boolean> personalAllowed;

    public PersonalPromoListViewModel(Application application, SavedStateHandle handle) {
        super(application, handle);
        loggedIn.setValue(AuthManager.isLoggedIn());
        // Pairs with the removeListener in onCleared. Without that call, the tracker would keep
        // this view model referenced after it is cleared.
        LoginStateTracker.getInstance().addListener(this);
        personalAllowed = Transformations.map(Transformations.distinctUntilChanged(loggedIn),
                logged -> {
                    final boolean isGuest = getApp().getAppComponent().getAccountSettings().isGuest();
                    // For example, logged in as a guest gives false, and logged in without guest
                    // status gives true.
                    return !isGuest && logged;
                });
    }

    private Listing<PersonalPromo> loadPromos(final PromoApi promoApi) {
        PersonalPromoDataSource.Factory dataSourceFactory = new PersonalPromoDataSource.Factory(promoApi);

        // Placeholders are off, so the list grows only as pages load.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false).build();
        LiveData<PagedList<PersonalPromo>> items =
                new LivePagedListBuilder<>(dataSourceFactory, config).build();

        LiveData netState =
                Transformations.switchMap(dataSourceFactory.getSourceLiveData(), PagingStates::getNetworkState);
        LiveData refState =
                Transformations.switchMap(dataSourceFactory.getSourceLiveData(), PagingStates::getRefreshState);
        // The refresh action invalidates the current source so the factory creates a new one, and
        // the retry action repeats the last failed load. Both skip the call while no source has
        // been created.
        return new Listing<>(items, netState, refState, () -> {
            final PersonalPromoDataSource ds = (PersonalPromoDataSource)dataSourceFactory.getSourceLiveData().getValue();
            if (ds != null) {
                ds.invalidate();
            }
        }, () -> {
            final PersonalPromoDataSource ds = (PersonalPromoDataSource)dataSourceFactory.getSourceLiveData().getValue();
            if (ds != null) {
                ds.retry();
            }
        });

    }

    @Override
    public void onLoginStateChanged() {
        // postValue hands the value to the main thread, because this callback's thread is not
        // fixed.
        loggedIn.postValue(AuthManager.isLoggedIn());
    }

    @Override
    protected void onCleared() {
        LoginStateTracker.getInstance().removeListener(this);
    }

    @Override
    protected LiveData<Listing<PersonalPromo>> createDataSource() {
        // Wraps one Listing built on this call. Refreshing happens through the Listing's
        // invalidate action rather than through a new LiveData value.
        return new MutableLiveData<>(loadPromos(ApiHolder.getPromoApi()));
    }

    @Override
    protected String getAnalyticsName() {
        return TAG;
    }

    public int getTitleRes() {
        return R.string.promo_title_personal;
    }
}
