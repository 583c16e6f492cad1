/*
 * Keeps the cart Order as a Gson JSON string under AppConstants.ORDER, and builds a new Order from
 * that string on every read.
 */
package app.customer.client.core.order.cart;

import android.content.SharedPreferences;

import app.constants.AppConstants;

import com.google.gson.Gson;
import com.yumapos.customer.core.order.network.model.Order;

/**
 * Holds the cart, saved as JSON in the app's preferences.
 */
public class CartPresenter {
    private final Gson gson = new Gson();
    private final SharedPreferences preferences;

    public CartPresenter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void saveOrder(Order order) {
        preferences.edit().putString(AppConstants.ORDER, gson.toJson(order)).apply();
    }

    /**
     * The saved cart, or null when there is none.
     */
    public Order getOrder() {
        // Gson gives null for a null string, so a missing key yields null; each call returns a
        // fresh object, so edits last only after saveOrder.
        return gson.fromJson(preferences.getString(AppConstants.ORDER, null), Order.class);
    }
}
