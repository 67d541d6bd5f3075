/*
 * Holds one province's code and name with its CityBean list, the top of the province, city and
 * area tree that CityChooseEvent carries as a chosen triple.
 */
package com.dorvefen.reader.city;

import com.dorvefen.reader.call.PyEntity;

import java.util.List;

public class ProvinceBean implements PyEntity {
    private List<CityBean> listcity;
    private String province_code;
    private String province_name;

    public ProvinceBean(List<CityBean> listcity, String province_code, String province_name) {
        this.listcity = listcity;
        this.province_code = province_code;
        this.province_name = province_name;
    }

    public List<CityBean> getListcity() {
        return listcity;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getProvince_name() {
        return province_name;
    }

    @Override
    public String getPinyin() {
        // The index letter comes from the province name, so a null name gets "#".
        return PyEntity.letterOf(province_name);
    }
}
