/*
 * Holds an image's URL as received in network models.
 */
package com.yumapos.customer.core.common.network.model;

public class Image {
    public String url;
}
