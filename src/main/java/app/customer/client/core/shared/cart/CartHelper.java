/*
 * Copies an item's current quantity into the saved cart. The order is read from CartPresenter, and
 * the saved line with the same id takes the new quantity. With add, a missing item is appended
 * instead, and the order is then saved back.
 */
package app.customer.client.core.shared.cart;

import app.customer.client.core.order.cart.CartPresenter;

import com.yumapos.customer.core.common.application.Application;
import com.yumapos.customer.core.order.network.model.Order;
import com.yumapos.customer.core.order.network.model.OrderItem;

import java.util.ArrayList;

/**
 * Keeps the saved cart in step with a quantity that has already been changed on the item.
 */
public class CartHelper {

    public static void add(OrderItem item) {
        update(item, true);
    }

    public static void remove(OrderItem item) {
        update(item, false);
    }

    private static void update(OrderItem item, boolean addMissing) {
        CartPresenter presenter = Application.getComponent().getCartPresenter();
        Order order = presenter.getOrder();
        // With no saved cart an empty order is made, but it is written only if a line is updated
        // or appended.
        if (order == null)
            order = new Order();
        if (order.items == null)
            order.items = new ArrayList<>();
        for (OrderItem saved : order.items) {
            // Lines are matched by id, so an item with a null id never matches and is appended
            // again on each add; remove only copies the quantity and never deletes a line, even at
            // 0.
            if (saved.id != null && saved.id.equals(item.id)) {
                saved.quantity = item.quantity;
                presenter.saveOrder(order);
                return;
            }
        }
        if (addMissing) {
            order.items.add(item);
            presenter.saveOrder(order);
        }
    }
}
