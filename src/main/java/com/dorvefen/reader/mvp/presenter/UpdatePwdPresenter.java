/*
 * Sends account requests through the model and reports each outcome to the view: a password
 * change, a mobile change, a verification-code request and logout. Every call except getPhoneCode
 * reads the stored token from UserPrefManager at call time and passes it as the first argument.
 * Each request is composed with RxSchedulers.applySchedulers using the presenter's lifecycle
 * provider. It is then subscribed with a BaseObserver whose onFailure hands only errMsg to
 * showError, ignoring the network flag and code. updatePwd and updateMobile both finish in the
 * same updateSuccess callback.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.UpdatePasswordContract;
import com.dorvefen.reader.mvp.model.UpdatePwdModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;

public class UpdatePwdPresenter  extends BasePresenter<UpdatePasswordContract.Model,UpdatePasswordContract.View>{

    @Override
    protected UpdatePasswordContract.Model createModel() {
        return new UpdatePwdModel();
    }

    /**
     * type, pwd and code are passed on unchanged, and nothing is checked here, so empty values
     * reach the request as given.
     */
    public void updatePwd(String type,String pwd,String code) {
        getModel().updatePwd(UserPrefManager.getToken(),type,pwd,code)
                .compose(RxSchedulers.<BaseEmptyEntity>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {

                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> entity) {
                        // A null result produces no view callback at all, neither updateSuccess
                        // nor showError.
                        if (entity != null) {
                            getView().updateSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetWorkError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }

    /**
     * This reports through the same updateSuccess as updatePwd, so a view that can start both must
     * track which one it started.
     */
    public void updateMobile(String mobile,String code) {
        getModel().updateMobile(UserPrefManager.getToken(),mobile,code)
                .compose(RxSchedulers.<BaseEmptyEntity>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {

                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> entity) {
                        if (entity != null) {
                            getView().updateSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetWorkError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }

    /**
     * Needs no token, and builds its observer with the one-argument BaseObserver constructor,
     * unlike the other three calls.
     */
    public void getPhoneCode(String phone) {

        getModel().getPhoneCode(phone)
                .compose(RxSchedulers.<BaseEmptyEntity>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView()) {

                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> entity) {
                        // The countdown starts on any success without checking entity, so a null
                        // result still starts it.
                        getView().startCountDown();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetWorkError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }

    public void loginOut() {

        getModel().loginOut(UserPrefManager.getToken())
                .compose(RxSchedulers.<BaseEmptyEntity>applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<BaseEmptyEntity>(getView(),false) {

                    @Override
                    public void onSuccess(BaseHttpResult<BaseEmptyEntity> entity) {
                        if (entity != null) {
                            // Only this success path reaches loginOutSuccess; a failed logout
                            // leaves the view with just the error message.
                            getView().loginOutSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetWorkError, int code) {
                        getView().showError(errMsg);
                    }
                });
    }
}
