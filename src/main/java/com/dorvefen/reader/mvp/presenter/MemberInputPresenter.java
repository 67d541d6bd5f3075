/*
 * Fetches an order price for an amount the member enters. getOrderPrice passes the money string to
 * the model unchanged and schedules the request through RxSchedulers with the lifecycle provider.
 * A non-null OrderPriceBean goes to showPriceBean, and a failure shows the error message instead.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.OrderPriceBean;
import com.dorvefen.reader.mvp.contract.MemberInputContract;
import com.dorvefen.reader.mvp.model.MemberInputModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;

public class MemberInputPresenter extends BasePresenter<MemberInputContract.Model,MemberInputContract.View> {
    @Override
    protected MemberInputContract.Model createModel() {
        return new MemberInputModel();
    }

    public void getOrderPrice(String money) {
        // money is forwarded exactly as received, with no parsing or range check here, so an empty
        // or malformed amount goes straight to the model.
        getModel().getOrderPrice(money)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<OrderPriceBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<OrderPriceBean> result) {
                        if (result.getData()!=null){
                            getView().showPriceBean(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });

    }
}
