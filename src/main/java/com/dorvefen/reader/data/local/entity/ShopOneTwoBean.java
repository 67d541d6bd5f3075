/*
 * Holds a classification and code plus a second classification and a code_del string; all are
 * private with no setters, so only reflection fills them.
 */
package com.dorvefen.reader.data.local.entity;

public class ShopOneTwoBean {
    private String classification;
    private String code;
    private String twoclassification;
    private String code_del;

    public String getClassification() {
        return classification;
    }

    public String getCode() {
        return code;
    }

    public String getTwoclassification() {
        return twoclassification;
    }

    public String getCode_del() {
        return code_del;
    }
}
