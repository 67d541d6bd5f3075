/*
 * Holds a bank's name and code, with getters only and no setters.
 */
package com.dorvefen.reader.data.local.entity;

public class BankBean {
    private String bankName;
    private String bankCode;

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }
}
