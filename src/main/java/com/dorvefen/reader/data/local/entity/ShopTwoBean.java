/*
 * Holds a second-level category name with its code. equals and hashCode both use the two strings,
 * so equal pairs collapse in hash-based sets and maps.
 */
package com.dorvefen.reader.data.local.entity;

/**
 *  类功能描述：二级分类
 *
 */
public class ShopTwoBean {
    private String twoclassification;//二级分类
    private String code_del;

    public ShopTwoBean(String twoclassification, String code) {
        this.twoclassification = twoclassification;
        this.code_del = code;
    }

    public String getTwoclassification() {
        return twoclassification;
    }

    public void setTwoclassification(String twoclassification) {
        this.twoclassification = twoclassification;
    }

    public String getCode_del() {
        return code_del;
    }

    public void setCode_del(String code_del) {
        this.code_del = code_del;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShopTwoBean) {
            ShopTwoBean other = (ShopTwoBean) obj;
            // Beans count as equal only when both the category name and the code match by
            // String.equals.
            if (other.twoclassification.equals(this.twoclassification) && other.code_del.equals(this.code_del)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public int hashCode(){
        // Multiplying the two string hashes gives equal beans equal hashes, because equals
        // compares exactly these two strings.
        return this.twoclassification.hashCode()*this.code_del.hashCode();
    }
}
