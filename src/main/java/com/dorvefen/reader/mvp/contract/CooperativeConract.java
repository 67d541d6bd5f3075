/*
 * Model and View pair that declares nothing beyond IModel and IView.
 */
package com.dorvefen.reader.mvp.contract;

import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;

public interface CooperativeConract {
    interface Model extends IModel {

    }


    interface View extends IView {



    }
}
