/*
 * Binds the cooperative contract's view to a new CooperativeModel from createModel and defines no
 * requests of its own.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.CooperativeConract;
import com.dorvefen.reader.mvp.model.CooperativeModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class CooperativePresenter extends BasePresenter<CooperativeConract.Model, CooperativeConract.View> {
    @Override
    protected CooperativeConract.Model createModel() {
        return new CooperativeModel();
    }
}
