/*
 * MVP contract for a paged order query: the Model takes filters and paging and returns an
 * OrderTypeResponse, which the View receives with a refresh flag.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.OrderTypeResponse;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface OrderTypeContract {
    interface Model extends IModel {

        /**
         * Every filter and paging value, page and pageSize included, is passed as a String.
         */
        Observable<BaseHttpResult<OrderTypeResponse>> apiOrderProfile(String orderNo, String status, String tradeType,
                                                                      String startTime, String endTime, String page, String pageSize);

    }


    interface View extends IView {

        void showOrderTypeResponseData(OrderTypeResponse orderTypeResponse, boolean isRefresh);



    }
}
