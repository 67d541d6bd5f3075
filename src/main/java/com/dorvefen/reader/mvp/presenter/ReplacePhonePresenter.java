/*
 * Binds the replace-phone contract to a new ReplacePhoneModel and defines no requests of its own
 * beyond what BasePresenter provides.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.ReplacePhoneContract;
import com.dorvefen.reader.mvp.model.ReplacePhoneModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class ReplacePhonePresenter extends BasePresenter<ReplacePhoneContract.Model, ReplacePhoneContract.View> {

    @Override
    protected ReplacePhoneContract.Model createModel() {
        return new ReplacePhoneModel();
    }


}
