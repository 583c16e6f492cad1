/*
 * Saves the promo filter as Gson JSON under AppConstants.PROMO_LIST_FILTER and reads it back.
 */
package app.customer.client.core.store.filter;

import android.content.SharedPreferences;

import app.constants.AppConstants;

import com.google.gson.Gson;

/**
 * Keeps the promo list's filter as JSON in the app's preferences.
 */
public class FilterStore {
    private final Gson gson = new Gson();
    private final SharedPreferences preferences;

    public FilterStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The saved filter, or an empty one when none was saved.
     */
    public PromoFilter getFilter() {
        PromoFilter filter = gson.fromJson(preferences.getString(AppConstants.PROMO_LIST_FILTER, null), PromoFilter.class);
        // Gson gives null for a missing string, hence the fallback; each call builds a new object,
        // so edits need save to be kept.
        return filter != null ? filter : new PromoFilter();
    }

    public void save(PromoFilter filter) {
        preferences.edit().putString(AppConstants.PROMO_LIST_FILTER, gson.toJson(filter)).apply();
    }
}
