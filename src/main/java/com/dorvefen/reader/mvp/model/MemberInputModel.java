/*
 * Fetches an order price for a given amount by forwarding the money string to the service's
 * orderPrice call.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.OrderPriceBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MemberInputContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class MemberInputModel extends BaseModel implements MemberInputContract.Model {
    @Override
    public Observable<BaseHttpResult<OrderPriceBean>> getOrderPrice(String money) {
        // The amount stays a String and is neither parsed nor checked here, so its format is up to
        // the caller.
        return RetrofitUtils.getHttpService().orderPrice(money);
    }
}
