/*
 * Binds the order contract to a new MyOrderModel and adds no requests of its own beyond what
 * BasePresenter provides.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.MyOrderContract;
import com.dorvefen.reader.mvp.model.MyOrderModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class MyOrderPresenter extends BasePresenter<MyOrderContract.Model, MyOrderContract.View> {

    @Override
    protected MyOrderContract.Model createModel() {
        return new MyOrderModel();
    }


}
