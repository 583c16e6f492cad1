package com.yumapos.customer.core.promo.network.model;

/**
 * A promo offered to the signed-in customer alone.
 */
public class PersonalPromo extends Promo {
}
