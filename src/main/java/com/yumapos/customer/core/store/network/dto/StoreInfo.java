/*
 * A store's id and display name, set in the constructor.
 */
package com.yumapos.customer.core.store.network.dto;

public class StoreInfo {
    public String id;
    public String name;

    public StoreInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
