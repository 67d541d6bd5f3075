/*
 * MVP contract for login. The Model offers password login and phone-code login, both yielding
 * UserInfo, plus a code request. The View has a countdown start and a main-screen launch that
 * takes the UserInfo.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface LoginContract {

    interface Model extends IModel {
        Observable<BaseHttpResult<UserInfo>> userLogin(String mobile, String password, String client_type);

        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone);

        Observable<BaseHttpResult<UserInfo>> userFastLogin(String phone, String code);

    }

    interface View extends IView {
        void launchMainActivity(UserInfo userInfo);

        void startCountDown();
    }
}
