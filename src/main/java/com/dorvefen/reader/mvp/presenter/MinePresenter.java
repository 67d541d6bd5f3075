/*
 * Requests the merchant profile through MineModel, using schedulers bound to the presenter's
 * lifecycle provider, and passes any failure message to the view.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.Mineinfro;
import com.dorvefen.reader.mvp.contract.MineContract;
import com.dorvefen.reader.mvp.model.MineModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;

public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    @Override
    protected MineContract.Model createModel() {
        return new MineModel();
    }

    public void merchantProfile() {
        getModel().merchantProfile()
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(
                new BaseObserver<Mineinfro>(getView()) {

            @Override
            public void onSuccess(BaseHttpResult<Mineinfro> result) {
                result.getData();
            }

            @Override
            public void onFailure(String errMsg, boolean isNetError, int status) {
                // isNetError and status are ignored, so network and server failures look the same
                // to the view.
                getView().showError(errMsg);
            }
        });
    }
}
