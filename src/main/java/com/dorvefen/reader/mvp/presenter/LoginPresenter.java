/*
 * Handles three requests: password login, code-based fast login, and requesting a verification
 * code. Each one builds an observable from the model, schedules it with RxSchedulers bound to the
 * lifecycle provider, and subscribes a BaseObserver tied to the view. A successful login passes
 * the returned UserInfo to launchMainActivity, a sent code starts the countdown, and every failure
 * shows its error message.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.mvp.contract.LoginContract;
import com.dorvefen.reader.mvp.model.LoginModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;
import com.qixiang.baselibs.utils.SecureUtils;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Override
    protected LoginContract.Model createModel() {
        return new LoginModel();
    }

    public void userLogin(String mobile, String password, String device_type) {

        // The password reaches the model as the output of SecureUtils.md5Encode rather than as
        // typed, while the mobile and device type pass through unchanged.
        getModel().userLogin(mobile,SecureUtils.md5Encode(password),device_type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<UserInfo> result) {
                        // A success whose data is null is ignored: the view gets no navigation and
                        // no error message.
                        if(result.getData()!=null){
                            getView().launchMainActivity(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    public void userFastLogin(String mobile, String code) {
        // Fast login sends the code exactly as given, with no hashing, and handles the reply the
        // same way userLogin does.
        getModel().userFastLogin(mobile,code)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<UserInfo>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<UserInfo> result) {
                     if (result.getData()!=null){
                         getView().launchMainActivity(result.getData());
                     }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }

    public void getPhoneCode(String mobile) {
        getModel().getPhoneCode(mobile)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                        // Only the countdown is started; the empty payload is not used.
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
