/*
 * MVP contract for resetting a password with a phone code. The Model requests the code and submits
 * the new password with a token and type, each call returning an Observable of a BaseHttpResult.
 * The View offers a countdown start and a success callback.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface ForgetPayPwdContract {

    interface Model extends IModel {
        //发送 验证码
        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String mobile);

        /**
         * Takes the new password once, with no confirm field, as ForgetPwdContract.forgetPsw does.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> updateLoginPwd(String token, String type, String pwd, String code);
    }


    interface View extends IView {

        void startCountDown();

        void forgetPswSuccess();

    }
}
