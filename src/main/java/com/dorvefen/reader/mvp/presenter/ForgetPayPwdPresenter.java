/*
 * Drives a password reset for a logged-in user. getPhoneCode asks the model to send a verification
 * code and starts the view's countdown once the send succeeds, and updateLoginPwd submits the new
 * password together with that code. Both requests run through RxSchedulers.applySchedulers with
 * the lifecycle provider, and any failure message goes to showError.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.ForgetPayPwdContract;
import com.dorvefen.reader.mvp.model.ForgetPayPwdModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;

public class ForgetPayPwdPresenter extends BasePresenter<ForgetPayPwdContract.Model,ForgetPayPwdContract.View> {
    @Override
    protected ForgetPayPwdContract.Model createModel() {
        return new ForgetPayPwdModel();
    }
    public void getPhoneCode(String phone){
        getModel().getPhoneCode(phone)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    public void updateLoginPwd(String type, String pwd, String code) {
        // Unlike getPhoneCode, this request carries the stored session token from UserPrefManager
        // along with the type, the new password and the code.
        getModel().updateLoginPwd(UserPrefManager.getToken(),type,pwd,code)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // forgetPswSuccess fires only for a non-null result; a null result leaves
                        // the view with neither a success nor an error callback.
                        if(result!=null){
                            getView().forgetPswSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
