/*
 * Binds the coupon fragment contract's view to a new CouponFrgModel from createModel; it adds no
 * requests of its own.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.CouponFrgContract;
import com.dorvefen.reader.mvp.model.CouponFrgModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class CouponFrgPresenter extends BasePresenter<CouponFrgContract.Model,CouponFrgContract.View> {
    @Override
    protected CouponFrgContract.Model createModel() {
        return new CouponFrgModel();
    }
}
