/*
 * Binds the recharge contract to a new MyRechargeModel and adds no requests of its own beyond what
 * BasePresenter provides.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.MyRechargeContract;
import com.dorvefen.reader.mvp.model.MyRechargeModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class MyRechargePresenter extends BasePresenter<MyRechargeContract.Model, MyRechargeContract.View> {

    @Override
    protected MyRechargeContract.Model createModel() {
        return new MyRechargeModel();
    }


}
