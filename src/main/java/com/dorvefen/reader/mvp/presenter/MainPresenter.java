/*
 * Runs the startup version check for the main screen. checkVersion first calls
 * CityParseUtils.parseCityList, then asks the model for version info using the installed app's
 * version code from AppUtils. The returned CheckVersionBean is passed to checkSuccess.
 */
package com.dorvefen.reader.mvp.presenter;

import android.app.Activity;

import com.dorvefen.reader.app.App;
import com.dorvefen.reader.city.CityParseUtils;
import com.dorvefen.reader.data.entity.main.CheckVersionBean;
import com.dorvefen.reader.mvp.contract.MainContract;
import com.dorvefen.reader.mvp.model.MainModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;
import com.qixiang.baselibs.utils.AppUtils;

public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    @Override
    protected MainContract.Model createModel() {
        return new MainModel();
    }

    public void checkVersion(Activity activity) {

        CityParseUtils.parseCityList();

        // The first two arguments are always the string form of 1; only the last one, the app's
        // version code, changes between installs.
        getModel().checkVersion(String.valueOf(1),String.valueOf(1), "",String.valueOf(AppUtils.getVersionCode(App.getContext())))
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<CheckVersionBean>(getView(),false) {
                    @Override
                    public void onSuccess(BaseHttpResult<CheckVersionBean> result) {
                       if (result!=null){
                           getView().checkSuccess(result.getData());
                       }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {

                    }
                });
    }
}
