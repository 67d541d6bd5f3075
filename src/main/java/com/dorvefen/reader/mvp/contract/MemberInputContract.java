/*
 * MVP contract that prices an order: the Model fetches an OrderPriceBean for an amount passed as a
 * String, and the View shows it.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.OrderPriceBean;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MemberInputContract {
    interface Model extends IModel {

        Observable<BaseHttpResult<OrderPriceBean>> getOrderPrice(String amount);

    }


    interface View extends IView {
        void showPriceBean(OrderPriceBean orderPriceBean);


    }
}
