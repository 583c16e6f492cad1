/*
 * Shows a cart Order as a RecyclerView list. Each order item gets a row, then an optional row
 * listing unavailable items, then a final total row. The plus and minus buttons on an item row
 * change its quantity in place and report the change to CartHelper. They then call removeItem,
 * which drops the row and saves the order through the injected CartPresenter once the quantity
 * reaches zero, and which always rebinds the last row so the total stays current. Row types map to
 * view holders through the ItemType enum, whose generated ids serve as the RecyclerView view
 * types.
 */
package app.store.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.customer.client.core.shared.adapter.BaseViewHolder;
import app.customer.client.core.shared.cart.CartHelper;
import app.customer.client.core.shared.ui.Drawables;
import app.customer.client.core.shared.ui.Images;
import app.customer.client.core.shared.ui.PriceFormatter;
import app.customer.client.core.shared.util.CollectionUtils;
import app.customer.client.core.order.cart.CartPresenter;

import com.squareup.picasso.RequestCreator;
import com.yumapos.customer.core.common.application.Application;
import com.yumapos.customer.core.common.misc.PlaceholderCallback;
import com.yumapos.customer.core.common.misc.TextExpander;
import com.yumapos.customer.core.order.network.model.Order;
import com.yumapos.customer.core.order.network.model.OrderItem;
import com.yumasoft.ypos.evrokebab.customer.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {
    private final Context context;
    /**
     * Controls only whether the note button is shown on item rows.
     */
    private boolean editable;

    /**
     * Filled by the injector call at the end of the constructor, so it is set before any row can
     * be bound.
     */
    @Inject
    CartPresenter presenter;

    private Action1<OrderItem> noteClickListener;
    private Action1<OrderItem> itemClickListener;
    private Action0 onEmpty;

    private Order order;
    /**
     * When null or empty, the unavailable-items row is left out of the count and the view types.
     */
    public ArrayList<String> invalidItems;

    public CartAdapter(Context context, Order order, final boolean editable, final ArrayList<String> invalidItems) {
        this.context = context;
        this.order = order;
        this.editable = editable;
        this.invalidItems = invalidItems;
        Application.getComponent().inject(this);
    }

    /**
     * Removes the row only when the quantity has dropped below 1. For example, a quantity going
     * from 1 to 0 removes the row, saves the order and, if no items remain, calls onEmpty.
     */
    private void removeItem(OrderItem item) {
        // The add button also calls this method. In that case the quantity is at least 1, so only
        // the total row is refreshed.
        if (item.quantity < 1 && order.items != null) {
            // The index is taken before removal, because notifyItemRemoved needs the row's old
            // position.
            final int index = order.items.indexOf(item);
            order.items.remove(item);
            presenter.saveOrder(order);
            notifyItemRemoved(index);
            if (order.getItemCount() == 0) {
                // There is no null check here, so setEmptyListener must be called before the
                // cart's last item can be removed.
                onEmpty.call();
            }
        }
        // The last position is always the total row, and this rebinds its quantity and price after
        // every change.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        final int totalRows = 1;
        final int invalidRows = CollectionUtils.isEmpty(invalidItems) ? 0 : 1;
        // For example, 3 items with unavailable items give 5 rows: items at 0 to 2, the
        // unavailable row at 3 and the total at 4. Without unavailable items there are 4 rows,
        // with the total at 3.
        return invalidRows + totalRows + order.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int invalidRows = CollectionUtils.isEmpty(invalidItems) ? 0 : 1;
        // With 3 items and an unavailable row, positions 4 and up are TOTAL. With no unavailable
        // row, positions 3 and up are TOTAL.
        if (position >= invalidRows + order.getItemCount()) {
            return ItemType.TOTAL.id;
        } else {
            // Only position n, just after the n item rows, can be the unavailable row, and only
            // when that row exists.
            if (position == order.getItemCount() && invalidRows == 1) {
                return ItemType.INVALID_ITEMS.id;
            } else {
                return ItemType.ORDER_ITEM.id;
            }
        }
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        holder.bind(order, position);
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so getById always finds a type here. Its null
        // result for an unknown id would fail on the next line.
        ItemType type = ItemType.getById(viewType);
        return type.getViewHolder(LayoutInflater.from(context).inflate(type.layoutRes, parent, false), this);
    }

    public void setItemClickListener(Action1<OrderItem> itemAction) {
        this.itemClickListener = itemAction;
    }

    public void setNoteClickListener(Action1<OrderItem> itemAction) {
        this.noteClickListener = itemAction;
    }

    public void setEmptyListener(Action0 emptyAction) {
        this.onEmpty = emptyAction;
    }

    enum ItemType {
        ORDER_ITEM(R.layout.store_li_order_item) {
            @Override
            CartViewHolder getViewHolder(View view, CartAdapter adapter) {
                return new OrderItemViewHolder(view, adapter);
            }
        },
        INVALID_ITEMS(R.layout.store_li_order_invalid_item) {
            @Override
            CartViewHolder getViewHolder(View view, CartAdapter adapter) {
                return new UnavailableItemsViewHolder(view, adapter);
            }
        },
        TOTAL(R.layout.store_li_order_amount) {
            @Override
            CartViewHolder getViewHolder(View view, CartAdapter adapter) {
                return new TotalViewHolder(view, adapter);
            }
        };

        public int id;
        private final int layoutRes;

        ItemType(int layoutRes) {
            this.layoutRes = layoutRes;
            // Ids follow declaration order from 0: ORDER_ITEM is 0, INVALID_ITEMS is 1 and TOTAL
            // is 2. Java forbids enum constructors from reading the enum's own static fields, so
            // the counter lives in a nested class.
            this.id = IdCounter.nextId++;
        }

        /**
         * Does a linear scan over the three types and returns null when no id matches.
         */
        public static ItemType getById(int id) {
            for (ItemType type : values()) {
                if (id == type.id) {
                    return type;
                }
            }
            return null;
        }

        abstract CartViewHolder getViewHolder(View view, CartAdapter adapter);

        private static class IdCounter {
            public static int nextId;
        }
    }

    /**
     * Each row type binds from the whole Order plus its adapter position, and reaches adapter
     * state through the adapter field.
     */
    static abstract class CartViewHolder extends BaseViewHolder {
        protected final CartAdapter adapter;

        CartViewHolder(View view, CartAdapter adapter) {
            super(view);
            this.adapter = adapter;
        }

        abstract void bind(Order order, int position);
    }

    private static class OrderItemViewHolder extends CartViewHolder {
        ImageView icon;
        TextView nameView;
        TextView placeholder;
        TextView descriptionView;
        TextView noteView;
        TextView priceView;
        Button removeButton;
        Button addButton;
        ImageButton noteButton;
        TextView countView;
        private View clickArea;
        /**
         * Shared by the note button and the click area, so a tap on either blocks both for one
         * second.
         */
        private long lastClickTime = 0;
        /**
         * Kept so the next bind of this recycled holder can detach the old listener before adding
         * a new one.
         */
        private View.OnLayoutChangeListener descriptionLayoutListener;

        OrderItemViewHolder(View view, CartAdapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void bindViews() {
            icon = findView(R.id.icon);
            nameView = findView(R.id.name);
            placeholder = findView(R.id.cart_iconPlaceholder);
            descriptionView = findView(R.id.description);
            noteView = findView(R.id.note);
            priceView = findView(R.id.item_price);
            removeButton = findView(R.id.menuItemRemove);
            addButton = findView(R.id.menuItemAdd);
            countView = findView(R.id.menuItemCount);
            noteButton = findView(R.id.item_note);
            clickArea = findView(R.id.itemClickableArea);
        }

        @Override
        void bind(Order order, int position) {
            // Item rows come first, so the adapter position indexes order.items directly.
            final OrderItem orderItem = order.items != null ? order.items.get(position) : null;
            if (orderItem == null) {
                return;
            }

            nameView.setText(orderItem.name);

            // The first letter of the name fills the placeholder shown behind the icon. An empty
            // name gives an empty placeholder.
            String firstLetter = TextUtils.isEmpty(orderItem.name) ? "" : orderItem.name.substring(0, 1);
            placeholder.setText(firstLetter);

            if (TextUtils.isEmpty(orderItem.description)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                Context context = itemView.getContext();
                // The description text starts with a base price line, followed by the item's own
                // description on the next line.
                String text = context.getString(R.string.base_price, PriceFormatter.format(orderItem.basePrice));
                text += "\n" + orderItem.description;
                descriptionView.setText(text);
                descriptionView.setVisibility(View.VISIBLE);
                // Items with a positive description line count always show in full. Other items
                // get a layout listener that adds the expand arrow, in place of an earlier bind's.
                descriptionView.removeOnLayoutChangeListener(descriptionLayoutListener);
                if (orderItem.getDescriptionLines() > 0) {
                    descriptionView.setMaxLines(Integer.MAX_VALUE);
                } else {
                    descriptionLayoutListener = (v1, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                        // The arrow appears only when the text wraps past 3 lines. A max of
                        // exactly 3 lines marks the collapsed state, which gets a down arrow and a
                        // tap to expand. Any other max gets the up arrow.
                        if (descriptionView.getLineCount() > 3) {
                            if (descriptionView.getMaxLines() == 3) {
                                Drawable iconArrowDown = Drawables.tinted(R.drawable.ic_arrow_down, R.color.accent);
                                descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, iconArrowDown, null);
                                descriptionView.setOnClickListener(v -> TextExpander.expand(descriptionView));
                            } else {
                                Drawable iconArrowUp = Drawables.tinted(R.drawable.ic_arrow_up, R.color.accent_disabled_translucent);
                                descriptionView.setCompoundDrawablesWithIntrinsicBounds(null, null, iconArrowUp, null);
                            }
                        }
                    };
                    descriptionView.addOnLayoutChangeListener(descriptionLayoutListener);
                }
            }
            if (TextUtils.isEmpty(orderItem.note)) {
                noteView.setVisibility(View.GONE);
            } else {
                noteView.setText(orderItem.note);
                noteView.setVisibility(View.VISIBLE);
            }

            // For example, a unit price of 2.50 with a quantity of 3 shows 7.50.
            BigDecimal totalPrice = orderItem.unitPrice.multiply(BigDecimal.valueOf(orderItem.quantity));
            priceView.setText(PriceFormatter.format(totalPrice));


            // A bitmap left in the icon by an earlier bind of this recycled view means the
            // placeholder letter is shown again before the new image loads.
            if (icon.getDrawable() != null && icon.getDrawable() instanceof BitmapDrawable) {
                placeholder.setVisibility(View.VISIBLE);
            }
            if (orderItem.image != null && orderItem.image.url != null) {
                final RequestCreator iconCreator = Images.loadIconUrl(orderItem.image.url, 70, true);
                // The placeholder during loading is transparent. Items without an image URL get
                // their icon cleared, so no earlier item's picture stays.
                iconCreator.placeholder(R.color.transparent);
                iconCreator.into(icon, new PlaceholderCallback(placeholder));
            } else {
                icon.setImageDrawable(null);
            }

            countView.setText(String.valueOf(orderItem.quantity));
            // The lambdas capture this bind's orderItem, and the next bind replaces the listeners.
            // The item object itself is changed in place, and CartHelper is told about each
            // single-unit change.
            addButton.setOnClickListener(v -> {
                        ++orderItem.quantity;
                        countView.setText(String.valueOf(orderItem.quantity));
                        priceView.setText(PriceFormatter.format(orderItem.unitPrice.multiply(BigDecimal.valueOf(orderItem.quantity))));
                        removeButton.setEnabled(true);
                        CartHelper.add(orderItem);
                        // With a quantity of at least 1, this only refreshes the total row.
                        adapter.removeItem(orderItem);
                    }
            );
            removeButton.setOnClickListener(v -> {
                // The quantity never drops below 0. At 0 the button is disabled, and removeItem
                // drops the row.
                if (orderItem.quantity > 0) {
                    --orderItem.quantity;
                    CartHelper.remove(orderItem);
                }
                if (orderItem.quantity == 0) {
                    removeButton.setEnabled(false);
                }

                countView.setText(String.valueOf(orderItem.quantity));
                priceView.setText(PriceFormatter.format(orderItem.unitPrice.multiply(BigDecimal.valueOf(orderItem.quantity))));
                adapter.removeItem(orderItem);

            });

            // Only the note button depends on editable. The quantity buttons are always wired.
            noteButton.setVisibility(adapter.editable ? View.VISIBLE : View.GONE);

            noteButton.setOnClickListener(v -> {
                // elapsedRealtime is monotonic, so changes to the wall clock do not affect this
                // one-second tap guard.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                if (adapter.noteClickListener != null) {
                    adapter.noteClickListener.call(orderItem);
                }
            });

            clickArea.setOnClickListener(v -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.call(orderItem);
                }
            });
        }
    }

    private static class UnavailableItemsViewHolder extends CartViewHolder {
        TextView titleView;
        TextView nameView;

        UnavailableItemsViewHolder(View view, CartAdapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void bindViews() {
            titleView = findView(R.id.title);
            nameView = findView(R.id.name);
        }

        @Override
        void bind(Order order, int position) {
            titleView.setText(R.string.unavailable_items_alert_title);
            final StringBuilder sb = new StringBuilder();
            // Only bound when invalidItems is non-empty, since the row exists only then. Each name
            // gets a bullet prefix and a trailing newline, the last one included.
            for (String invalid : adapter.invalidItems) {
                sb.append("\u2022").append(" ").append(invalid).append('\n');
            }
            nameView.setText(sb);
        }
    }

    private static class TotalViewHolder extends CartViewHolder {
        TextView quantityView;
        TextView priceView;

        TotalViewHolder(View view, CartAdapter adapter) {
            super(view, adapter);
        }

        @Override
        protected void bindViews() {
            quantityView = findView(R.id.totalItems);
            priceView = findView(R.id.totalPrice);
        }

        @Override
        void bind(Order order, int position) {
            // The total quantity both chooses the plural form and fills the format argument.
            String itemTxt = adapter.context.getResources().getQuantityString(R.plurals.item, order.getTotalQuantity(), order.getTotalQuantity());
            quantityView.setText(itemTxt);
            // Uses the order's own total and currency, and is rebound from removeItem after each
            // quantity change.
            priceView.setText(PriceFormatter.formatWithCurrency(order.getTotalPrice(), order.currency));
        }
    }
}
