/*
 * Drives the forgotten-password flow without a session. getPhoneCode requests a verification code
 * and starts the view's countdown once it is sent, and forgetPsw sends the mobile, code, new
 * password, type and user type to the model to reset the password. Each request is scheduled via
 * RxSchedulers with the lifecycle provider, and server or network failures reach the view as an
 * error message.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.mvp.contract.ForgetPwdContract;
import com.dorvefen.reader.mvp.model.ForgetPwdModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.Model, ForgetPwdContract.View> {
    /**
     * Public field that starts at 1 and is not read anywhere in this class, so whoever uses it
     * sets and reads it directly.
     */
    public int intentType =1;
    @Override
    protected ForgetPwdContract.Model createModel() {
        return new ForgetPwdModel();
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


    public void forgetPsw(String mobile, String code, String pwd, String type,String user_type) {
        getModel().forgetPsw(mobile,pwd,code,type,user_type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // Only a non-null result triggers forgetPswSuccess; the payload is an
                        // empty entity and is never inspected.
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
