/*
 * MVP contract whose Model requests transactions between a start and an end, both Strings,
 * returning an empty-entity result; the View adds nothing.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ReconciliationContract {
    interface Model extends IModel {

        Observable<BaseHttpResult<BaseEmptyEntity>> orderTransaction(String start, String end);

    }


    interface View extends IView {



    }
}
