/*
 * One cart line, holding identity, texts, prices, quantity and image.
 */
package com.yumapos.customer.core.order.network.model;

import com.yumapos.customer.core.common.network.model.Image;

import java.math.BigDecimal;

public class OrderItem {
    public String id;
    public String name;
    public String description;
    public String note;
    public BigDecimal basePrice;
    /**
     * The price of one piece with its modifiers.
     */
    public BigDecimal unitPrice;
    /**
     * CartHelper copies this into the saved cart once the caller has changed it.
     */
    public int quantity;
    public Image image;
    /**
     * Above 0 the description is shown whole.
     */
    public int descriptionLines;

    public int getDescriptionLines() {
        return descriptionLines;
    }
}
