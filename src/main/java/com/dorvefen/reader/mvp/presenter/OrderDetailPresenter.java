/*
 * Binds the order-detail contract to a new OrderDetailModel and defines no requests of its own
 * beyond what BasePresenter provides.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.OrderDetailContract;
import com.dorvefen.reader.mvp.model.OrderDetailModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {

    @Override
    protected OrderDetailContract.Model createModel() {
        return new OrderDetailModel();
    }


}
