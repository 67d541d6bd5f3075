/*
 * Handles sign-up in two steps, both run through RegisterModel on schedulers bound to the
 * lifecycle. getPhoneCode asks the server to send a verification code and starts the view's
 * countdown. registerReg submits the account details and opens the main screen with the returned
 * user.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.mvp.contract.RegisterContract;
import com.dorvefen.reader.mvp.model.RegisterModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;

public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    @Override
    protected RegisterContract.Model createModel() {
        return new RegisterModel();
    }

    /**
     * Both the phone number and type_id are passed to the model unchanged, and the view is updated
     * only from the response.
     */
    public void getPhoneCode(String phone, String type_id) {

        getModel().getPhoneCode(phone,type_id).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(
                new BaseObserver<BaseEmptyEntity>(getView()) {

            @Override
            public void onSuccess(BaseHttpResult<BaseEmptyEntity> result) {
                // The countdown starts only after the server accepts the request, so a failed send
                // starts no countdown.
                getView().startCountDown();
                // On success showError is used to show the server's message, so here it carries a
                // notice rather than an error.
                getView().showError(result.getMessage());
            }

            @Override
            public void onFailure(String errMsg, boolean isNetError, int status) {
                getView().showError(errMsg);
            }
        });
    }

    public void registerReg( String username, String password, String code, String nickname) {
        getModel().registerReg(username,password,code,nickname).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(
                new BaseObserver<UserInfo>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<UserInfo> result) {
                        // Without user data no navigation happens and no error is shown.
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
}
