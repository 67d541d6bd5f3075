/*
 * MVP contract whose Model fetches a Mineinfro profile with no arguments; the View declares
 * nothing beyond IView.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.Mineinfro;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface MineContract {
    interface Model extends IModel {

        Observable<BaseHttpResult<Mineinfro>> merchantProfile();

    }


    interface View extends IView {



    }
}
