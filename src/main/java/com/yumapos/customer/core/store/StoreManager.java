/*
 * Answers whether a store is chosen by checking for a STORE_ID string in the shared preferences.
 */
package com.yumapos.customer.core.store;

import android.content.SharedPreferences;

import app.constants.AppConstants;

/**
 * The store the customer orders from, kept by id in the app's preferences.
 */
public class StoreManager {
    private final SharedPreferences preferences;

    public StoreManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean hasSelectedStore() {
        return preferences.getString(AppConstants.STORE_ID, null) != null;
    }
}
