/*
 * Binds the city-choosing contract's model and view; its only own code gives BasePresenter a new
 * CityChooseModel through createModel.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.CityChooseContract;
import com.dorvefen.reader.mvp.model.CityChooseModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class CityChoosePresenter extends BasePresenter<CityChooseContract.Model, CityChooseContract.View> {

    @Override
    protected CityChooseContract.Model createModel() {
        return new CityChooseModel();
    }


}
