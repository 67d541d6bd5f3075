/*
 * Holds the web address and the content text of an agreement; both start as empty strings, so the
 * getters return non-null values unless a setter is handed null.
 */
package com.dorvefen.reader.data.entity;

/**
 *  类功能描述：商户入驻协议返回bean
 */
public class MerAuthorizeEntity {
    private String merAuthorizeWebUrl="";//授权协议url
    private String agreementContent="";//协议内容

    public String getMerAuthorizeWebUrl() {
        return merAuthorizeWebUrl;
    }

    public void setMerAuthorizeWebUrl(String merAuthorizeWebUrl) {
        this.merAuthorizeWebUrl = merAuthorizeWebUrl;
    }

    public String getAgreementContent() {
        return agreementContent;
    }

    public void setAgreementContent(String agreementContent) {
        this.agreementContent = agreementContent;
    }
}
