/*
 * Pairs a model call sending token, type and password strings, whose reply is a BaseEmptyEntity
 * with no data, with a view told when setting completes.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface SetPayPwdContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<BaseEmptyEntity>> setPayPsw(String token, String type, String pwd);

    }


    interface View extends IView {
        void onSetPayPwdComplete();

    }
}
