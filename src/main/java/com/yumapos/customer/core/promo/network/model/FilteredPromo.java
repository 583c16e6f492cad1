/*
 * A promo with its award type, read from the awardType JSON field.
 */
package com.yumapos.customer.core.promo.network.model;

import app.promo.award.PromoAwardType;

import com.google.gson.annotations.SerializedName;

public class FilteredPromo extends Promo {
    @SerializedName("awardType")
    public PromoAwardType awardType;
}
