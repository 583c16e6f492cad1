/*
 * Reads and writes the logged-in flag in the app preferences taken from the Application component,
 * so Application.onCreate must have run first.
 */
package com.yumapos.customer.core.auth;

import android.content.SharedPreferences;

import app.constants.AppConstants;
import app.customer.client.core.shared.auth.LoginStateTracker;

import com.yumapos.customer.core.common.application.Application;

/**
 * The login session, kept as a flag in the app's preferences.
 */
public class AuthManager {

    public static boolean isLoggedIn() {
        // Defaults to false, so a fresh install counts as logged out.
        return preferences().getBoolean(AppConstants.IS_LOGGED_IN, false);
    }

    /**
     * Records a sign-in or a log-out and tells the LoginStateTracker listeners.
     */
    public static void setLoggedIn(boolean loggedIn) {
        // apply updates the in-memory value at once, so listeners notified on the next line
        // already see the new state through isLoggedIn.
        preferences().edit().putBoolean(AppConstants.IS_LOGGED_IN, loggedIn).apply();
        LoginStateTracker.getInstance().notifyLoginStateChanged();
    }

    private static SharedPreferences preferences() {
        return Application.getComponent().getPreferences();
    }
}
