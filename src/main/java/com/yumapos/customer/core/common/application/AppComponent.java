/*
 * Builds every shared object once from the application context. The main preferences file backs
 * the cart, store and filter stores, and a separate user-config file backs the account settings.
 * Two members injectors fill in the fields of CartAdapter and NavDrawerAdapter. Callers get the
 * objects through the getters, or hand an adapter to inject.
 */
package com.yumapos.customer.core.common.application;

import android.content.Context;
import android.content.SharedPreferences;

import app.constants.AppConstants;
import app.customer.client.core.order.cart.CartPresenter;
import app.customer.client.core.store.filter.FilterStore;
import app.store.view.CartAdapter;
import app.store.view.CartAdapterMembersInjector;
import app.ui.lists.NavDrawerAdapter;
import app.ui.lists.NavDrawerAdapterMembersInjector;

import com.yumapos.customer.core.auth.AccountSettings;
import com.yumapos.customer.core.common.application.navigation.drawer.menu.NavMenuBuilder;
import com.yumapos.customer.core.store.StoreManager;

import dagger.MembersInjector;

/**
 * Creates the app's shared objects once and injects them through the generated members injectors.
 */
public class AppComponent {
    private final Context context;
    private final SharedPreferences preferences;
    private final CartPresenter cartPresenter;
    private final StoreManager storeManager;
    private final FilterStore filterStore;
    private final AccountSettings accountSettings;
    private final MembersInjector<CartAdapter> cartAdapterInjector;
    private final MembersInjector<NavDrawerAdapter> navDrawerAdapterInjector;

    /**
     * Package-private, so only code in this package, namely Application.onCreate, creates it.
     */
    AppComponent(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(AppConstants.PREFERENCES_NAME, Context.MODE_PRIVATE);
        cartPresenter = new CartPresenter(preferences);
        storeManager = new StoreManager(preferences);
        filterStore = new FilterStore(preferences);
        accountSettings = new AccountSettings(context.getSharedPreferences(AppConstants.USER_CONFIG_NAME, Context.MODE_PRIVATE));
        // The provider always returns the one cartPresenter, so injected CartAdapters share it
        // with CartHelper.
        cartAdapterInjector = CartAdapterMembersInjector.create(() -> cartPresenter);
        // The provider is a constructor reference, so it builds a new NavMenuBuilder whenever it
        // is asked.
        navDrawerAdapterInjector = NavDrawerAdapterMembersInjector.create(NavMenuBuilder::new);
    }

    public void inject(CartAdapter adapter) {
        cartAdapterInjector.injectMembers(adapter);
    }

    public void inject(NavDrawerAdapter adapter) {
        navDrawerAdapterInjector.injectMembers(adapter);
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public CartPresenter getCartPresenter() {
        return cartPresenter;
    }

    public StoreManager getStoreManager() {
        return storeManager;
    }

    public FilterStore getFilterStore() {
        return filterStore;
    }

    public AccountSettings getAccountSettings() {
        return accountSettings;
    }
}
