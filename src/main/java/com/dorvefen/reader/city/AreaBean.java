/*
 * Holds one area's code and name, the lowest level under CityBean, and takes its index letter from
 * the name.
 */
package com.dorvefen.reader.city;

import com.dorvefen.reader.call.PyEntity;

public class AreaBean implements PyEntity {
    private String area_code;
    private String area_name;

    public AreaBean(String area_code, String area_name) {
        this.area_code = area_code;
        this.area_name = area_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    @Override
    public String getPinyin() {
        // A null name gets "#".
        return PyEntity.letterOf(area_name);
    }
}
