/*
 * Returns the drawer rows in a fixed order, each added only when its flag holds.
 */
package com.yumapos.customer.core.common.application.navigation.drawer.menu;

import app.ui.navigation.NavMenuItem;

import com.yumapos.customer.core.store.network.dto.StoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the nav drawer's menu rows for the current screen, login, store and settings.
 */
public class NavMenuBuilder {

    /**
     * Example: home activity, logged in, stores shown, no payment capabilities, no store selected,
     * regions off and offers on give STORES, SPECIAL_OFFERS and ORDERS.
     */
    public List<NavMenuItem> build(boolean isHomeActivity, boolean isLoggedIn, boolean showStores,
                                   boolean hasPaymentCapabilities, boolean storeSelected, StoreInfo store,
                                   boolean regionsEnabled, boolean specialOffersEnabled) {
        List<NavMenuItem> items = new ArrayList<>();
        // HOME is offered only away from the home screen.
        if (!isHomeActivity)
            items.add(NavMenuItem.HOME);
        if (storeSelected)
            items.add(NavMenuItem.MENU);
        if (showStores)
            items.add(NavMenuItem.STORES);
        if (specialOffersEnabled)
            items.add(NavMenuItem.SPECIAL_OFFERS);
        // PAYMENT_METHODS needs both a login and payment capabilities; logged out, neither ORDERS
        // nor PAYMENT_METHODS appears, whatever the capabilities.
        if (isLoggedIn) {
            items.add(NavMenuItem.ORDERS);
            if (hasPaymentCapabilities)
                items.add(NavMenuItem.PAYMENT_METHODS);
        }
        if (regionsEnabled)
            items.add(NavMenuItem.REGIONS);
        return items;
    }
}
