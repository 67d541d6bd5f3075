/*
 * Submits a scan payment with a token and a payEmpowerNo through QrCodeModel on lifecycle-bound
 * schedulers. The view is told only of success or shown the failure message.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.mvp.contract.QrCodeContract;
import com.dorvefen.reader.mvp.model.QrCodeModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;

public class QrCodePresenter extends BasePresenter<QrCodeContract.Model, QrCodeContract.View> {
    @Override
    protected QrCodeContract.Model createModel() {
        return new QrCodeModel();
    }

    public void scanPay(String token, String payEmpowerNo) {

        getModel().scanPay(token,
                payEmpowerNo)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // The response body is an empty entity, so success is signalled without
                        // reading the result.
                        getView().scanPaySuccess();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                })
        ;

    }
}
