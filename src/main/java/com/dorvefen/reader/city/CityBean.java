/*
 * Holds one city's code and name with the list of its AreaBean areas, the middle level between
 * ProvinceBean and AreaBean.
 */
package com.dorvefen.reader.city;

import com.dorvefen.reader.call.PyEntity;

import java.util.List;

public class CityBean implements PyEntity {
    private List<AreaBean> listArea;
    private String city_code;
    private String city_name;

    public CityBean(List<AreaBean> listArea, String city_code, String city_name) {
        // The list reference is stored as given, so later changes to it show through getListArea.
        this.listArea = listArea;
        this.city_code = city_code;
        this.city_name = city_name;
    }

    public List<AreaBean> getListArea() {
        return listArea;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    @Override
    public String getPinyin() {
        return PyEntity.letterOf(city_name);
    }
}
