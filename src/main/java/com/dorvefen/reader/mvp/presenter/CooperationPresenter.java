/*
 * Binds the cooperation contract's view to a new CooperationModel built in createModel; the
 * presenter adds no requests of its own.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.CooperationContract;
import com.dorvefen.reader.mvp.model.CooperationModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class CooperationPresenter extends BasePresenter<CooperationContract.Model, CooperationContract.View> {
    @Override
    protected CooperationContract.Model createModel() {
        return new CooperationModel();
    }
}
