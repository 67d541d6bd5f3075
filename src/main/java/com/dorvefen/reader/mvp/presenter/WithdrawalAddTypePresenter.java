/*
 * Adds a withdrawal account. The screen fills the public accountInfoBean, then addAccountInfo
 * sends its name, card and type with the saved token to the model. On success it shows a toast,
 * returns RESULT_OK to the calling screen and closes the given activity. On failure the view shows
 * the error.
 */
package com.dorvefen.reader.mvp.presenter;

import android.app.Activity;

import com.dorvefen.reader.data.entity.manager.AddAccountInfoBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.WithdrawalAddTypeContract;
import com.dorvefen.reader.mvp.model.WithdrawalAddTypeModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;
import com.qixiang.baselibs.utils.ToastUtils;

public class WithdrawalAddTypePresenter extends BasePresenter<WithdrawalAddTypeContract.Model, WithdrawalAddTypeContract.View> {
    /**
     * Filled field by field by the screen before addAccountInfo is called; the reply data is not
     * copied back into it.
     */
    public AddAccountInfoBean accountInfoBean = new AddAccountInfoBean();

    @Override
    protected WithdrawalAddTypeContract.Model createModel() {
        return new WithdrawalAddTypeModel();
    }

    public void addAccountInfo(Activity activity) {
        getModel().addAccountInfo(UserPrefManager.getToken(), accountInfoBean.name, accountInfoBean.card, accountInfoBean.type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<AddAccountInfoBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<AddAccountInfoBean> result) {
                        ToastUtils.showShort("添加成功");
                        // The result is set before finish so the screen that started this one
                        // receives RESULT_OK in its onActivityResult.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
