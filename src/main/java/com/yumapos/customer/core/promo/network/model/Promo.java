/*
 * Fields shared by every promo: id, name and image.
 */
package com.yumapos.customer.core.promo.network.model;

import com.yumapos.customer.core.common.network.model.Image;

public class Promo {
    public String id;
    public String name;
    public Image image;
}
