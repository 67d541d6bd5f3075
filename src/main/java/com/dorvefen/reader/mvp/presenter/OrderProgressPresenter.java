/*
 * Binds the order-progress contract to a new OrderProgressModel and defines no requests of its own
 * beyond what BasePresenter provides.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.OrderProgressContract;
import com.dorvefen.reader.mvp.model.OrderProgressModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class OrderProgressPresenter extends BasePresenter<OrderProgressContract.Model, OrderProgressContract.View> {

    @Override
    protected OrderProgressContract.Model createModel() {
        return new OrderProgressModel();
    }


}
