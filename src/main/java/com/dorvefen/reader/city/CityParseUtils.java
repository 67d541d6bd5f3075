/*
 * Builds a province → city → area tree from a flat JSON asset in which each record carries all
 * three codes and names. App.getListAggregateEntity calls it once and caches the result. A level
 * matches only when both code and name are equal, and first-seen order is kept at every level.
 */
package com.dorvefen.reader.city;

import com.dorvefen.reader.app.App;
import com.dorvefen.reader.utils.GsonUtils;
import com.qixiang.baselibs.utils.ValuesUtil;

import java.util.ArrayList;
import java.util.List;

public class CityParseUtils {

    /**
     * For each record, the code finds the province. If none matches, it adds a new province
     * holding one city with one area. If one matches, it looks for the city inside that province.
     * It appends the area to a matching city, or else adds a new city. For example, the records
     * (P1,C1,A1), (P1,C1,A2), (P1,C2,A3) and (P2,C3,A4) give P1[C1[A1,A2], C2[A3]] and P2[C3[A4]].
     */
    public static List<ProvinceBean> parseCityList() {

        String cityList = ValuesUtil.readAssets(App.getContext(), "city_parse.json");

        List<CityBeanArrEntity> list = GsonUtils.getInstant().toList(cityList, CityBeanArrEntity.class);

        List<ProvinceBean> provinceBeans = new ArrayList<>();
        for (CityBeanArrEntity cityBeanArrEntity : list) {
            // The first record seeds the list exactly as the not-found branch below does.
            if (provinceBeans.size() == 0) {
                AreaBean areaBean = new AreaBean(cityBeanArrEntity.getArea_code(), cityBeanArrEntity.getArea_name());
                List<AreaBean> listarea = new ArrayList<>();
                listarea.add(areaBean);
                CityBean cityBean = new CityBean(listarea, cityBeanArrEntity.getCity_code(), cityBeanArrEntity.getCity_name());
                List<CityBean> listcity = new ArrayList<>();
                listcity.add(cityBean);
                ProvinceBean provinceBean = new ProvinceBean(listcity, cityBeanArrEntity.getProvince_code(), cityBeanArrEntity.getProvince_name());
                provinceBeans.add(provinceBean);
                continue;
            }
            // A record with the same code but a different name forms a separate province, because
            // both fields must match.
            boolean isexit_provice = false;
            for (ProvinceBean provinceBean : provinceBeans) {
                if (cityBeanArrEntity.getProvince_code().equals(provinceBean.getProvince_code()) &&
                        cityBeanArrEntity.getProvince_name().equals(provinceBean.getProvince_name())) {
                    isexit_provice = true;
                    break;
                }
            }

            if (isexit_provice) {
                for (ProvinceBean provinceBean : provinceBeans) {
                    if (cityBeanArrEntity.getProvince_code().equals(provinceBean.getProvince_code()) &&
                            cityBeanArrEntity.getProvince_name().equals(provinceBean.getProvince_name())) {
                        List<CityBean> listcity = provinceBean.getListcity();
                        boolean isexit_city = false;
                        // m is read only when isexit_city is true, so the initial -1 is never used
                        // as an index.
                        int m = -1;
                        for (int j = 0; j < listcity.size(); j++) {
                            if (cityBeanArrEntity.getCity_code().equals(listcity.get(j).getCity_code()) &&
                                    cityBeanArrEntity.getCity_name().equals(listcity.get(j).getCity_name())) {
                                m = j;
                                isexit_city = true;
                                break;
                            }
                        }
                        // Areas are appended without a duplicate check, so a repeated record adds
                        // its area twice.
                        if (isexit_city) {
                            AreaBean areaBean = new AreaBean(cityBeanArrEntity.getArea_code(), cityBeanArrEntity.getArea_name());
                            listcity.get(m).getListArea().add(areaBean);
                        } else {
                            AreaBean areaBean = new AreaBean(cityBeanArrEntity.getArea_code(), cityBeanArrEntity.getArea_name());
                            List<AreaBean> listarea = new ArrayList<>();
                            listarea.add(areaBean);
                            CityBean cityBean = new CityBean(listarea, cityBeanArrEntity.getCity_code(), cityBeanArrEntity.getCity_name());
                            provinceBean.getListcity().add(cityBean);
                        }
                    }
                }
            } else {
                AreaBean areaBean = new AreaBean(cityBeanArrEntity.getArea_code(), cityBeanArrEntity.getArea_name());
                List<AreaBean> listarea = new ArrayList<>();
                listarea.add(areaBean);
                CityBean cityBean = new CityBean(listarea, cityBeanArrEntity.getCity_code(), cityBeanArrEntity.getCity_name());
                List<CityBean> listcity = new ArrayList<>();
                listcity.add(cityBean);
                ProvinceBean provinceBean = new ProvinceBean(listcity, cityBeanArrEntity.getProvince_code(), cityBeanArrEntity.getProvince_name());
                provinceBeans.add(provinceBean);
            }

        }

        return provinceBeans;

    }
}
