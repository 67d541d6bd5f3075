/*
 * Holds one flat row with province, city and area codes and names side by side, the six fields
 * that ProvinceBean, CityBean and AreaBean nest over three levels; without setters, only
 * reflection fills them.
 */
package com.dorvefen.reader.city;

public class CityBeanArrEntity {
    private String province_code;
    private String province_name;
    private String city_code;
    private String city_name;
    private String area_code;
    private String area_name;

    public String getProvince_code() {
        return province_code;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getArea_name() {
        return area_name;
    }
}
