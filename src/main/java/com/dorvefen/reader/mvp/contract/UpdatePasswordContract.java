package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * Covers the password change, logout, and phone change flows.
 */
public interface UpdatePasswordContract {
    interface Model extends IModel {
        /**
         * Needs the old password along with the new one typed twice.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> updatePwd(String new_password, String confirm_password, String old_password, String extra);

        Observable<BaseHttpResult<BaseEmptyEntity>> loginOut(String extra);

        /**
         * The token is passed explicitly here, unlike updatePwd and loginOut.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> updateMobile(String mobile, String verification_code, String token);

        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone);

    }


    interface View extends IView {


        void loginOutSuccess();

        void startCountDown();

        void updateSuccess();
    }
}
