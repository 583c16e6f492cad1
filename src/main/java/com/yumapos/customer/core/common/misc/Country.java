/*
 * Holds a country's name, flag and calling code, all set in the constructor.
 */
package com.yumapos.customer.core.common.misc;

public class Country {
    public String name;
    /**
     * The flag emoji.
     */
    public String flag;
    /**
     * The calling code without "+", for example "44".
     */
    public String phoneCode;

    public Country(String name, String flag, String phoneCode) {
        this.name = name;
        this.flag = flag;
        this.phoneCode = phoneCode;
    }
}
