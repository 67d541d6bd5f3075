/*
 * Declares model and view interfaces that add nothing to IModel and IView.
 */
package com.dorvefen.reader.mvp.contract;

import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;

public interface CityChooseContract {
    interface Model extends IModel {

    }


    interface View extends IView {

    }
}
