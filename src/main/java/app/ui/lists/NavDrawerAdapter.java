/*
 * Backs the navigation drawer with a RecyclerView adapter. Its rows are a header, the menu entries
 * produced by an injected NavMenuBuilder, and a final sign-in or log-out row chosen by login
 * state. Each row carries a NavDrawerItemType whose id serves as the view type, and
 * onCreateViewHolder maps that id back to a layout and holder class. The constructor and refresh
 * both rebuild the whole list from current login and store state. Clicks reach the owning
 * BaseDrawerActivity through each holder's parent adapter.
 */
package app.ui.lists;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.activities.BaseDrawerActivity;
import app.customer.client.core.shared.adapter.BaseViewHolder;
import app.ui.helpers.AuthNavigator;
import app.ui.helpers.MenuSettings;
import app.ui.navigation.NavMenuItem;

import com.yumapos.customer.core.auth.AuthManager;
import com.yumapos.customer.core.common.application.Application;
import com.yumapos.customer.core.common.application.navigation.drawer.menu.NavMenuBuilder;
import com.yumapos.customer.core.store.network.dto.StoreInfo;
import com.yumasoft.ypos.evrokebab.customer.R;

import java.util.ArrayList;
import java.util.List;

public class NavDrawerAdapter extends RecyclerView.Adapter<NavDrawerAdapter.NavDrawerViewHolder> {

    /**
     * Package-private so that NavDrawerAdapterMembersInjector, in the same package, can assign it.
     * It stays null until inject runs.
     */
    NavMenuBuilder menuBuilder;

    private final BaseDrawerActivity context;
    private List<NavDrawerItem> items;

    public NavDrawerAdapter(BaseDrawerActivity context, boolean isHomeActivity, boolean isRegionsEnabled, boolean isSpecialOffersEnabled) {
        // Injection must come first, because the build call below reads menuBuilder.
        Application.getComponent().inject(this);
        this.context = context;

        boolean isLoggedIn = AuthManager.isLoggedIn();
        boolean storeSelected = Application.getComponent().getStoreManager().hasSelectedStore();

        // This first build passes true and false for the third and fourth arguments and no store,
        // whereas refresh derives those from its parameters. The regions and special-offers flags
        // come from the caller here but from MenuSettings in refresh.
        items = buildItems(menuBuilder.build(isHomeActivity, isLoggedIn, true, false, storeSelected, null, isRegionsEnabled, isSpecialOffersEnabled), isLoggedIn);
    }
    /**
     * Puts one header row before the menu entries and one auth row after them. Position 0 is
     * always the header and the last position is the sign-in or log-out row, so an empty menu
     * still gives two rows.
     */
    private List<NavDrawerItem> buildItems(List<NavMenuItem> itemList, boolean isLoggedIn) {
        List<NavDrawerItem> tempItems = new ArrayList<>();
        tempItems.add(new NavDrawerItem());
        for (NavMenuItem item : itemList) {
            tempItems.add(new NavDrawerItem(item));
        }
        tempItems.add(new NavDrawerItem(isLoggedIn));
        return tempItems;
    }

    @Override
    public void onBindViewHolder(NavDrawerViewHolder holder, int position) {
        NavDrawerItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public NavDrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NavDrawerItemType itemType = NavDrawerItemType.getById(viewType);
        View itemView = LayoutInflater.from(context).inflate(itemType.layoutId, parent, false);
        return itemType.getViewHolder(itemView, this);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(boolean isHomeActivity, boolean filteredByLocation, boolean hasPaymentCapabilities, StoreInfo store, boolean isWebPaymentInProgress) {

        boolean isLoggedIn = AuthManager.isLoggedIn();
        boolean storeSelected = Application.getComponent().getStoreManager().hasSelectedStore();
        boolean isRegionsOptionAvailable = MenuSettings.isRegionsEnabled();
        boolean isSpecialOffersOptionAvailable = MenuSettings.isSpecialOffersEnabled();

        // filteredByLocation is passed inverted: the builder's third argument is true when the
        // list is not filtered by location.
        items = buildItems(menuBuilder.build(
                isHomeActivity,
                isLoggedIn,
                !filteredByLocation,
                hasPaymentCapabilities,
                storeSelected,
                store,
                isRegionsOptionAvailable,
                isSpecialOffersOptionAvailable
        ), isLoggedIn);

        // The list object is replaced wholesale, so every row is rebound rather than notifying
        // individual changes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type's id is used as the view type, and onCreateViewHolder turns it back into the
        // type through getById.
        return items.get(position).type.id;
    }

    /**
     * Only ITEM rows set item; for header, login and logout rows it stays null.
     */
    private class NavDrawerItem {
        NavDrawerItemType type;
        NavMenuItem item;

        NavDrawerItem() {
            this.type = NavDrawerItemType.HEADER;
        }

        NavDrawerItem(NavMenuItem item) {
            this.type = NavDrawerItemType.ITEM;
            this.item = item;
        }

        /**
         * This constructor makes the trailing auth row: LOGOUT when signed in, LOGIN otherwise.
         */
        NavDrawerItem(boolean isLoggedIn) {
            this.type = isLoggedIn ? NavDrawerItemType.LOGOUT : NavDrawerItemType.LOGIN;
        }
    }

    public static class HeaderViewHolder extends NavDrawerViewHolder {

        public HeaderViewHolder(View itemView, NavDrawerAdapter parent) {
            super(itemView, parent);
        }

        @Override
        void bind(NavDrawerItem item) {
        }

        @Override
        protected void bindViews() {
        }
    }

    public static class ItemViewHolder extends NavDrawerViewHolder {
        TextView labelView;
        ImageView iconView;
        View separatorView;

        public ItemViewHolder(View itemView, NavDrawerAdapter parent) {
            super(itemView, parent);
        }

        @Override
        protected void bindViews() {
            labelView = findView(R.id.item_label);
            iconView = findView(R.id.icon);
            separatorView = findView(R.id.item_separator);
        }

        @Override
        void bind(NavDrawerItem item) {
            // The label is resolved with the view's own context, and the icon comes from the
            // entry's drawable resource.
            labelView.setText(item.item.getLabelText(labelView.getContext()));
            iconView.setImageResource(item.item.drawableId);

            // The listener is replaced on every bind, so a recycled holder never keeps the click
            // target of the entry it showed before.
            itemView.setOnClickListener(v -> parent.context.onDrawerItemSelected(item.item, true));

            // Only the REGIONS entry shows a separator. Hiding it on every other entry stops a
            // recycled row from keeping one.
            separatorView.setVisibility(item.item == NavMenuItem.REGIONS ? View.VISIBLE : View.GONE);
        }
    }

    private static class LoginViewHolder extends NavDrawerViewHolder {

        LoginViewHolder(View itemView, NavDrawerAdapter parent) {
            super(itemView, parent);
        }

        @Override
        void bind(NavDrawerItem item) {
            itemView.setOnClickListener(v -> AuthNavigator.openSignIn(parent.context));
        }

        /**
         * The label never changes, so it is set while the views are looked up, and bind only
         * installs the click handler.
         */
        @Override
        protected void bindViews() {
            TextView label = findView(R.id.item_label);
            label.setText(R.string.sign_in_button);
        }
    }

    private static class LogoutViewHolder extends NavDrawerViewHolder {

        LogoutViewHolder(View itemView, NavDrawerAdapter parent) {
            super(itemView, parent);
        }

        @Override
        void bind(NavDrawerItem item) {
            itemView.setOnClickListener(v -> parent.context.logout());
        }

        @Override
        protected void bindViews() {
        }
    }

    private enum NavDrawerItemType {
        HEADER(R.layout.navdrawer_header) {
            @Override
            public NavDrawerViewHolder getViewHolder(View itemView, NavDrawerAdapter parent) {
                return new HeaderViewHolder(itemView, parent);
            }
        },
        ITEM(R.layout.navdrawer_li) {
            @Override
            public NavDrawerViewHolder getViewHolder(View itemView, NavDrawerAdapter parent) {
                return new ItemViewHolder(itemView, parent);
            }
        },
        LOGOUT(R.layout.navdrawer_li_logout) {
            @Override
            public NavDrawerViewHolder getViewHolder(View itemView, NavDrawerAdapter parent) {
                return new LogoutViewHolder(itemView, parent);
            }
        },
        LOGIN(R.layout.navdrawer_li_login) {
            @Override
            public NavDrawerViewHolder getViewHolder(View itemView, NavDrawerAdapter parent) {
                return new LoginViewHolder(itemView, parent);
            }
        };

        /**
         * Assigned from a counter in declaration order: HEADER 0, ITEM 1, LOGOUT 2, LOGIN 3.
         * Reordering the constants changes these numbers.
         */
        public int id;
        private final int layoutId;

        /**
         * Linear search over the constants. An id that matches none returns null.
         */
        static NavDrawerItemType getById(int type) {
            for (NavDrawerItemType t : values()) {
                if (type == t.id) {
                    return t;
                }
            }
            return null;
        }

        NavDrawerItemType(int layoutId) {
            this.layoutId = layoutId;
            // An enum constructor cannot read the enum's own non-constant static fields, so the
            // counter lives in a nested class that is initialized when it is first touched here.
            id = IdCounter.nextId++;
        }

        private static class IdCounter {
            public static int nextId;
        }

        /**
         * Each constant supplies its own holder class, so a layout and the holder that reads it
         * are defined side by side.
         */
        abstract NavDrawerViewHolder getViewHolder(View itemView, NavDrawerAdapter parent);
    }

    /**
     * Holds the adapter as parent so that holders can reach the activity when a row is clicked.
     */
    public abstract static class NavDrawerViewHolder extends BaseViewHolder {
        protected final NavDrawerAdapter parent;

        public NavDrawerViewHolder(View itemView, NavDrawerAdapter parent) {
            super(itemView);
            this.parent = parent;
        }

        abstract void bind(NavDrawerItem item);
    }
}
