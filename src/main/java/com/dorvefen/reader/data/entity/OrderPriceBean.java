/*
 * Holds an order number and an amount; only the amount has a getter.
 */
package com.dorvefen.reader.data.entity;

public class OrderPriceBean {
    private String orderNo;
    private String amount;

    public String getAmount() {
        return amount;
    }
}
