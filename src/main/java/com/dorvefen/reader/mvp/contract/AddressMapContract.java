/*
 * Pairs an empty model with a view that receives lists of AMap PoiItem results plus an isrefresh
 * flag.
 */
package com.dorvefen.reader.mvp.contract;

import com.amap.api.services.core.PoiItem;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;

import java.util.ArrayList;

public interface AddressMapContract {
    interface Model extends IModel {

    }


    interface View extends IView {
        void onLoadData(ArrayList<PoiItem> list, boolean isrefresh);

    }
}
