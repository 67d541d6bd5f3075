/*
 * Loads pages of order data for a list that supports refresh and load-more. The caller sets the
 * public startTime, endTime and payType fields as filters before calling apiOrderProfile.
 * pageNumber keeps the last requested page across calls, and each page holds a fixed 20 rows.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.OrderTypeResponse;
import com.dorvefen.reader.mvp.contract.OrderTypeContract;
import com.dorvefen.reader.mvp.model.OrderTypeModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;

public class OrderTypePresenter extends BasePresenter<OrderTypeContract.Model, OrderTypeContract.View> {

    //页码
    private int pageNumber = 1;

    //页面size
    private int pageSize = 20;

    //交易开始时间
    public String startTime = "";

    //交易结束时间
    public String endTime = "";

    //交易方式
    public String payType = "";

    @Override
    protected OrderTypeContract.Model createModel() {
        return new OrderTypeModel();
    }

    public void apiOrderProfile(boolean isRefresh) {
        // A refresh restarts at page 1, while load-more advances first. For example, after pages 1
        // and 2 have loaded, the next load-more asks for page 3.
        if (isRefresh) pageNumber = 1;
        else pageNumber++;
        // The first two arguments are fixed empty strings. Page number and size are sent as
        // strings, for example "3" and "20".
        getModel().apiOrderProfile("","",payType,startTime, endTime,String.valueOf(pageNumber),String.valueOf(pageSize))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderTypeResponse>(getView(),false) {
            @Override
            public void onSuccess(BaseHttpResult<OrderTypeResponse> result) {
                if (null != result.getData()) {
                    // isRefresh is passed through so the view knows which kind of load returned
                    // this page.
                    getView().showOrderTypeResponseData(result.getData(),isRefresh);
                }
            }

            @Override
            public void onFailure(String errMsg, boolean isNetError, int status) {
                // A failed page is asked for again by the next load-more.
                if (!isRefresh) pageNumber--;
                getView().showError(errMsg);
            }
        });
    }


}
