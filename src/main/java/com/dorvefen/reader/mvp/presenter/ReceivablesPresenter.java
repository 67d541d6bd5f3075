/*
 * Presenter for the receivables contract; its only added behavior is supplying a ReceivablesModel
 * as its model.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.ReceivablesContract;
import com.dorvefen.reader.mvp.model.ReceivablesModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class ReceivablesPresenter extends BasePresenter<ReceivablesContract.Model, ReceivablesContract.View> {

    @Override
    protected ReceivablesContract.Model createModel() {
        // Each call builds a new model instance, and nothing here caches it.
        return new ReceivablesModel();
    }


}
