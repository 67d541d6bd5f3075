/*
 * Carries one province, city and area choice as a final triple of the city-package beans; the
 * references are stored as given, so the beans' own lists stay shared with the sender.
 */
package com.dorvefen.reader.event;

import com.dorvefen.reader.city.AreaBean;
import com.dorvefen.reader.city.CityBean;
import com.dorvefen.reader.city.ProvinceBean;

public class CityChooseEvent {

    private final ProvinceBean province;
    private final CityBean city;
    private final AreaBean area;

    public CityChooseEvent(ProvinceBean province, CityBean city, AreaBean area) {
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public CityBean getCity() {
        return city;
    }

    public AreaBean getArea() {
        return area;
    }
}
