/*
 * Sets the payment password. setPayPsw sends the saved login token, the fixed type and the entered
 * password to SetPayPwdModel, and runs the call on the shared schedulers tied to the presenter's
 * lifecycle. It then tells the view either that the password is set or the error text.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.SetPayPwdContract;
import com.dorvefen.reader.mvp.model.SetPayPwdModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;

public class SetPayPwdPresenter extends BasePresenter<SetPayPwdContract.Model, SetPayPwdContract.View> {

    @Override
    protected SetPayPwdContract.Model createModel() {
        return new SetPayPwdModel();
    }

    /**
     * Type "2" is the payment password, as in ForgetPayPwdActivity.
     */
    public void setPayPsw(String pwd) {
        getModel().setPayPsw(UserPrefManager.getToken(), "2", pwd)
                .compose(RxSchedulers.<BaseEmptyEntity>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // The empty reply body is not read; reaching onSuccess is enough to report
                        // completion.
                        getView().onSetPayPwdComplete();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        // Network and server failures are not told apart here; only the message
                        // text reaches the view.
                        getView().showError(errMsg);
                    }
                });
    }
}
