/*
 * MVP contract for account actions sent with a token: changing the password, changing the phone
 * number with a code, and logging out, plus requesting a code. The View has one callback for each
 * outcome: loginOutSuccess, updateSuccess and startCountDown.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface UpdatePasswordContract {
    interface Model extends IModel {
        /**
         * Takes the new password once, with the password type and the code, and no old password.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> updatePwd(String token, String type, String pwd, String code);

        Observable<BaseHttpResult<BaseEmptyEntity>> loginOut(String token);

        Observable<BaseHttpResult<BaseEmptyEntity>> updateMobile(String token, String mobile, String code);

        /**
         * Unlike the other three calls, this one takes no token.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone);

    }


    interface View extends IView {


        void loginOutSuccess();

        void startCountDown();

        void updateSuccess();
    }
}
