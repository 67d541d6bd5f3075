/*
 * Runs paged keyword searches for points of interest in an area through the AMap POI search SDK
 * and hands each page to the view. serarchAddress keeps the page number in the presenter between
 * calls and builds a query for that page. Results arrive asynchronously in the listener, which
 * calls onLoadData with either the list or null.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorvefen.reader.data.entity.main.PositionEntity;
import com.dorvefen.reader.mvp.contract.AddressMapContract;
import com.dorvefen.reader.mvp.model.AddressMapModel;
import com.qixiang.baselibs.mvp.BasePresenter;

import java.util.ArrayList;

public class AddressMapPresenter extends BasePresenter<AddressMapContract.Model, AddressMapContract.View> {
    /**
     * Page to request next: a refresh sets it to 1 and any other call adds one, so refresh, load,
     * load asks for pages 1, 2, 3.
     */
    private int pageNumber=1;
    private int pageSize=20;
    public PositionEntity positionEntity;
    @Override
    protected AddressMapContract.Model createModel() {
        return new AddressMapModel();
    }

    public void serarchAddress(Context context, String keword, String area, boolean refresh) {
        if (refresh){
            pageNumber=1;
        }else {
            pageNumber++;
        }
        PoiSearch.Query query = new PoiSearch.Query(keword, "", area);

        query.setPageSize(pageSize);
        query.setPageNum(pageNumber);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // A non-empty list is passed on with the refresh flag and ends the callback; a
                // null result or an empty list falls through to the error check below.
                if (poiResult!=null){
                    ArrayList<PoiItem> poiItems = poiResult.getPois();
                    if(poiItems!=null&&poiItems.size()>0){
                        getView().onLoadData(poiItems,refresh);
                        return;
                    }
                }
                // Any code but success is a failed search.
                if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                    getView().showError("搜索失败，请稍后重试");
                }
                getView().onLoadData(null, refresh);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });

        poiSearch.searchPOIAsyn();
    }
}
