/*
 * Pairs each drawer destination with its label string and icon resource. NavMenuBuilder picks
 * which of them appear, and getLabelText resolves the label for display.
 */
package app.ui.navigation;

import android.content.Context;

import com.yumasoft.ypos.evrokebab.customer.R;

/**
 * The screens that the nav drawer leads to.
 */
public enum NavMenuItem {
    HOME(R.string.nav_home, R.drawable.ic_nav_home),
    MENU(R.string.nav_menu, R.drawable.ic_nav_menu),
    STORES(R.string.nav_stores, R.drawable.ic_nav_stores),
    SPECIAL_OFFERS(R.string.nav_special_offers, R.drawable.ic_nav_special_offers),
    ORDERS(R.string.nav_orders, R.drawable.ic_nav_orders),
    PAYMENT_METHODS(R.string.nav_payment_methods, R.drawable.ic_nav_payment_methods),
    REGIONS(R.string.nav_regions, R.drawable.ic_nav_regions);

    public final int labelId;
    public final int drawableId;

    NavMenuItem(int labelId, int drawableId) {
        this.labelId = labelId;
        this.drawableId = drawableId;
    }

    public String getLabelText(Context context) {
        // The text follows the given context's locale and configuration.
        return context.getString(labelId);
    }
}
