/*
 * Binds the wallet contract to a new MyWalletModel and adds no requests of its own beyond what
 * BasePresenter provides.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.MyWalletContract;
import com.dorvefen.reader.mvp.model.MyWalletModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class MyWalletPresenter extends BasePresenter<MyWalletContract.Model, MyWalletContract.View> {

    @Override
    protected MyWalletContract.Model createModel() {
        return new MyWalletModel();
    }


}
