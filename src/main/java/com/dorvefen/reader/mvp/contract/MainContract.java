/*
 * Pairs a model that requests a version check with four string parameters, answered as an RxJava
 * Observable of a wrapped CheckVersionBean, with a view told about a successful check.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.CheckVersionBean;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MainContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<CheckVersionBean>> checkVersion(String type, String client_type, String from_type, String version_code);

    }


    interface View extends IView {
        void checkSuccess(CheckVersionBean checkVersionBean);

    }
}
