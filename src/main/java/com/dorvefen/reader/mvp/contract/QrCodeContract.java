package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface QrCodeContract {
    interface Model extends IModel {
        /**
         * Sends the token and the scanned pay code as Strings. Success ends in View.scanPaySuccess.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> scanPay(String token, String payEmpowerNo);

    }


    interface View extends IView {
        void scanPaySuccess();

    }
}
