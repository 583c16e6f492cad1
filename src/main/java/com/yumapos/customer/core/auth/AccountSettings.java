/*
 * Stores whether the account is a guest as a boolean in the preferences it is given; it reads
 * false until set.
 */
package com.yumapos.customer.core.auth;

import android.content.SharedPreferences;

/**
 * Settings of the signed-in account, kept in the user_config preferences.
 */
public class AccountSettings {
    private static final String GUEST = "guest";

    private final SharedPreferences preferences;

    public AccountSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isGuest() {
        return preferences.getBoolean(GUEST, false);
    }

    public void setGuest(boolean guest) {
        // apply writes to disk in the background, but the new value can be read at once from the
        // same preferences.
        preferences.edit().putBoolean(GUEST, guest).apply();
    }
}
