/*
 * Holds a profile summary with two integer status codes, a logo, a nickname, a coupon count and a
 * price kept as text; all six have getters and no setters.
 */
package com.dorvefen.reader.data.entity.main;

public class ShopHomeMySelfBean {
    private int verify_status;
    private int status;
    private String logo;
    private String nickname;
    private int coupon_num;
    private String price;

    public int getVerify_status() {
        return verify_status;
    }

    public int getStatus() {
        return status;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public int getCoupon_num() {
        return coupon_num;
    }

    public String getPrice() {
        return price;
    }
}
