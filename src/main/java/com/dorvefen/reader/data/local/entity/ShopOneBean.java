/*
 * Pairs a classification with a code and treats two beans as equal when both strings match, so it
 * can serve as a set member or a map key.
 */
package com.dorvefen.reader.data.local.entity;

/**
 *  类功能描述：一级分类
 */
public class ShopOneBean {
    private String classification;
    private String code;

    public ShopOneBean(String classification, String code) {
        this.classification = classification;
        this.code = code;
    }

    public String getClassification() {
        return classification;
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShopOneBean) {
            ShopOneBean other = (ShopOneBean) obj;
            return other.classification.equals(classification) && other.code.equals(code);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes both strings with the factor 31 to match equals, and order counts: ("a","b")
        // gives 97*31+98 = 3105, while ("b","a") gives 3135.
        return classification.hashCode() * 31 + code.hashCode();
    }
}
