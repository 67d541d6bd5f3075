/*
 * Holds public name, card and type strings returned by addAccountInfo.
 */
package com.dorvefen.reader.data.entity.manager;

public class AddAccountInfoBean {
    public String name;
    public String card;
    public String type;
}
