/*
 * Binds the transaction-detail contract to a new TransactionDelModel and defines no requests of
 * its own beyond what BasePresenter provides.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.TransactionDelContract;
import com.dorvefen.reader.mvp.model.TransactionDelModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class TransactionDelPresenter extends BasePresenter<TransactionDelContract.Model, TransactionDelContract.View> {

    @Override
    protected TransactionDelContract.Model createModel() {
        return new TransactionDelModel();
    }


}
