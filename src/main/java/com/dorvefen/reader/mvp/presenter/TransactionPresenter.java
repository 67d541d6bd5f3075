/*
 * Binds the transaction screen's view contract to a new TransactionModel through the base
 * presenter's createModel hook, and issues no requests of its own.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.TransactionContract;
import com.dorvefen.reader.mvp.model.TransactionModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class TransactionPresenter extends BasePresenter<TransactionContract.Model,TransactionContract.View>{

    @Override
    protected TransactionContract.Model createModel() {
        return new TransactionModel();
    }

}
