/*
 * Holds a location (coordinates, province, city, area and their ids) and turns it into an
 * encrypted blob and back. encodeUserInfo writes seven fields to JSON, DES-encrypts the bytes with
 * SECUREKEY through SecureUtils, then Base64-encodes them. decodeUserInfo undoes those steps in
 * reverse order. Both return null instead of throwing when any step fails.
 */
package com.dorvefen.reader.data.entity.main;

import android.util.Base64;

import com.qixiang.baselibs.utils.SecureUtils;

import org.json.JSONObject;

/**
 * 定位信息
 *
 */

public class PositionEntity {

    /**
     * These defaults stay in force for the no-argument constructor, and for any field a
     * constructor or decode leaves unset.
     */
    public double latitue = 30.257806;//纬度
    public double longitude = 120.141375;//经度
    public String province = "浙江省";
    public String city = "杭州市";
    public String area = "江干区";
    public int city_id = 176;
    public int area_id = 2146;

    public String poiName;//地址名称
    public String address;//地址

    @Override
    public String toString() {
        return "PositionEntity{" +
                "latitue=" + latitue +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", province='" + province + '\'' +
                '}';
    }

    public PositionEntity() {
    }

    /**
     * Only coordinates, address, city and poiName are set here; province, area and both ids keep
     * their defaults.
     */
    public PositionEntity(double latitue, double longitude, String address, String city, String poiName) {
        this.latitue = latitue;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
        this.poiName = poiName;
    }



    public static final String SECUREKEY = "YOUR_DES_KEY";
    /**
     * 将定位信息加密并编码为byte数组
     */
    public byte[] encodeUserInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("city", city);
            json.put("lat", latitue);
            json.put("lon", longitude);
            json.put("city_id", city_id);
            json.put("area", area);
            json.put("area_id", area_id);
            json.put("province", province);
            // getBytes uses the platform default charset, and decodeUserInfo's new String(decode)
            // reads back with that same default.
            byte[] content =   json.toString().getBytes();
            byte[] bytes = SecureUtils.encryptDES(content, SECUREKEY);
            // NO_WRAP gives one unbroken Base64 line with no newline characters.
            bytes = Base64.encode(bytes, Base64.NO_WRAP);
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PositionEntity decodeUserInfo(byte[] encoded) {
        // Null or empty input returns null at once. poiName and address are never written to the
        // JSON, so they come back null. Any missing key falls back to org.json's opt defaults: NaN
        // for lat and lon, 0 for the ids, an empty string for names.
        if (encoded!=null&&encoded.length>0){
            try {
                byte[] decode = SecureUtils.decryptDES(Base64.decode(encoded, Base64.NO_WRAP), SECUREKEY);
                JSONObject json = new JSONObject(new String(decode));
                PositionEntity positionEntity = new PositionEntity();
                positionEntity.city = json.optString("city");
                positionEntity.latitue = json.optDouble("lat");
                positionEntity.longitude = json.optDouble("lon");
                positionEntity.city_id = json.optInt("city_id");
                positionEntity.area = json.optString("area");
                positionEntity.area_id = json.optInt("area_id");
                positionEntity.province = json.optString("province");
                return positionEntity;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }
}
