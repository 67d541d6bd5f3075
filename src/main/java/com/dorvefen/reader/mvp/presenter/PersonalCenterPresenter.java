/*
 * Loads the shop's own home information with the token saved in UserPrefManager and hands it to
 * the view. Any failure reaches the view as a message.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.ShopHomeMySelfBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.PersonalCenterContract;
import com.dorvefen.reader.mvp.model.PersonalCenterModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;

public class PersonalCenterPresenter extends BasePresenter<PersonalCenterContract.Model, PersonalCenterContract.View> {

    @Override
    protected PersonalCenterContract.Model createModel() {
        return new PersonalCenterModel();
    }

    public void shopHomeInfo() {
        // The token is read each time this method runs, so a token stored after an earlier call is
        // used by the next call.
        getModel().shopHomeMySelf(UserPrefManager.getToken()).compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(new BaseObserver<ShopHomeMySelfBean>(getView()) {


            @Override
            public void onSuccess(BaseHttpResult<ShopHomeMySelfBean> result) {
                // If the response has no data, nothing is shown and no error is raised.
                if (null != result.getData())
                    getView().showShopInfo(result.getData());
            }

            @Override
            public void onFailure(String errMsg, boolean isNetError, int status) {
                getView().showError(errMsg);
            }
        });
    }
}
