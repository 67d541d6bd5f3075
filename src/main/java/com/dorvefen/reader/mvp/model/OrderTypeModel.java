/*
 * Queries orders by number, status, trade type, time range and page through the shared HTTP
 * service. It returns the OrderTypeResponse Observable unchanged.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.OrderTypeResponse;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.OrderTypeContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class OrderTypeModel extends BaseModel implements OrderTypeContract.Model {
    @Override
    public Observable<BaseHttpResult<OrderTypeResponse>> apiOrderProfile(String orderNo, String status, String tradeType, String startTime, String endTime, String page, String pageSize) {
        // page and pageSize are Strings too, so number formatting and any empty filter values are
        // left to the caller.
        return RetrofitUtils.getHttpService().apiOrderProfile(orderNo,status,tradeType,startTime,endTime,page,pageSize);
    }
}
