package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * View starts the code countdown after getPhoneCode and reports success after a reset.
 */
public interface ForgetPwdContract {

    interface Model extends IModel {
        //发送 验证码
        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String mobile);

        /**
         * Takes the new password once, along with the code, the password type and the user type.
         */
        Observable<BaseHttpResult<BaseEmptyEntity>> forgetPsw(String mobile, String pwd, String code, String type, String user_type);
    }


    interface View extends IView {

        void startCountDown();

        void forgetPswSuccess();

    }
}
