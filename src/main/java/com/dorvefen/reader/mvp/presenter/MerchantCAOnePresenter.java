/*
 * Gets a one-shot device location and loads shop categories. homeIndex lazily obtains a
 * LocationTask, starts a single locate, and stores whatever entity its listener delivers in the
 * public positionEntity field, which other code reads directly. shopHomeGetCats sends the stored
 * token to the model and hands a non-null category list to the view.
 */
package com.dorvefen.reader.mvp.presenter;

import android.content.Context;

import com.dorvefen.reader.data.entity.main.HomeGetCatsEntity;
import com.dorvefen.reader.data.entity.main.PositionEntity;
import com.dorvefen.reader.location.LocationTask;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MerchantCAOneContract;
import com.dorvefen.reader.mvp.model.MerchantCAOneModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;

import java.util.List;

public class MerchantCAOnePresenter extends BasePresenter<MerchantCAOneContract.Model, MerchantCAOneContract.View> {
    public LocationTask locationTask;
    public PositionEntity positionEntity;

    @Override
    protected MerchantCAOneContract.Model createModel() {
        return new MerchantCAOneModel();
    }

    public void homeIndex(Context context) {
        // The task is fetched once per presenter and reused on later calls; each call restarts a
        // single locate and sets the listener again.
        if (locationTask == null) {
            locationTask = LocationTask.getInstance(context);
        }
        locationTask.startSingleLocate();
        locationTask.setOnLocationGetListener(entity -> {
            // positionEntity stays null until the listener delivers a location, and after that it
            // holds the latest one.
            this.positionEntity = entity;
        });
    }

    public void shopHomeGetCats() {
        getModel().shopHomeGetCats(UserPrefManager.getToken())
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<List<HomeGetCatsEntity>>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<List<HomeGetCatsEntity>> result) {
                       if (result.getData()!=null){
                           getView().shopHomeGetCats(result.getData());
                       }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
