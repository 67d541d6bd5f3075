/*
 * Requests order transactions between a start date and an end date through ReconciliationModel on
 * lifecycle-bound schedulers. On failure the message is shown in the view.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.mvp.contract.ReconciliationContract;
import com.dorvefen.reader.mvp.model.ReconciliationModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;

public class ReconciliationPresenter extends BasePresenter<ReconciliationContract.Model, ReconciliationContract.View> {

    @Override
    protected ReconciliationContract.Model createModel() {
        return new ReconciliationModel();
    }

    /**
     * Both dates are passed to the model exactly as given. This method checks neither their format
     * nor their order.
     */
    public void orderTransaction(String startDate, String endDate) {

        getModel().orderTransaction(startDate,endDate)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        result.getData();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // isNetError and status are ignored, so every failure reaches the view
                        // only as its message.
                        getView().showError(errMsg);
                    }
                });
    }


}
