/*
 * Binds the MerchantCAFour contract's view to a new MerchantCAFourModel from createModel; the
 * presenter adds no requests of its own.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.MerchantCAFourContract;
import com.dorvefen.reader.mvp.model.MerchantCAFourModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class MerchantCAFourPresenter  extends BasePresenter<MerchantCAFourContract.Model, MerchantCAFourContract.View> {
    @Override
    protected MerchantCAFourContract.Model createModel() {
        return new MerchantCAFourModel();
    }
}
