/*
 * Binds the shop-mall contract to a new ShopMallModel and adds no requests of its own beyond what
 * BasePresenter provides.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.ShopMallContract;
import com.dorvefen.reader.mvp.model.ShopMallModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class ShopMallPresenter extends BasePresenter<ShopMallContract.Model, ShopMallContract.View> {

    @Override
    protected ShopMallContract.Model createModel() {
        return new ShopMallModel();
    }


}
