/*
 * Declares a model call sending token, name, card and type, answered with those three account
 * fields in AddAccountInfoBean, and a view with no methods of its own.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.manager.AddAccountInfoBean;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface WithdrawalAddTypeContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<AddAccountInfoBean>> addAccountInfo(String token, String name, String card, String type);

    }


    interface View extends IView {

    }
}
