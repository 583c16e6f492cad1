/*
 * Reads the two boolean resources regions_enabled and special_offers_enabled through the
 * application context, afresh on each call.
 */
package app.ui.helpers;

import com.yumapos.customer.core.common.application.Application;
import com.yumasoft.ypos.evrokebab.customer.R;

/**
 * Drawer rows that the app's settings turn on or off.
 */
public class MenuSettings {

    public static boolean isRegionsEnabled() {
        return Application.getComponent().getContext().getResources().getBoolean(R.bool.regions_enabled);
    }

    public static boolean isSpecialOffersEnabled() {
        return Application.getComponent().getContext().getResources().getBoolean(R.bool.special_offers_enabled);
    }
}
