/*
 * Binds the notification screen's contract; its only own code gives BasePresenter a new
 * NotiMessageModel through createModel.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.mvp.contract.NotiMessageContract;
import com.dorvefen.reader.mvp.model.NotiMessageModel;
import com.qixiang.baselibs.mvp.BasePresenter;

public class NotiMessagePresenter extends BasePresenter<NotiMessageContract.Model, NotiMessageContract.View> {

    @Override
    protected NotiMessageContract.Model createModel() {
        return new NotiMessageModel();
    }


}
