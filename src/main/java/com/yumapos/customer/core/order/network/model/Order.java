/*
 * The cart order: its lines plus totals computed from them, with null items treated as an empty
 * cart.
 */
package com.yumapos.customer.core.order.network.model;

import java.math.BigDecimal;
import java.util.List;

public class Order {
    public List<OrderItem> items;
    /**
     * A currency code such as EUR.
     */
    public String currency;

    /**
     * The number of lines, not of pieces.
     */
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public int getTotalQuantity() {
        int quantity = 0;
        if (items != null)
            for (OrderItem item : items)
                quantity += item.quantity;
        return quantity;
    }

    public BigDecimal getTotalPrice() {
        BigDecimal total = BigDecimal.ZERO;
        if (items != null)
            for (OrderItem item : items)
                total = total.add(item.unitPrice.multiply(BigDecimal.valueOf(item.quantity)));
        return total;
    }
}
