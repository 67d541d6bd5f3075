/*
 * MVP contract for registration. The Model requests a phone code with a from value and registers
 * with username, password, code and nickname, yielding UserInfo. The View starts a countdown and
 * launches the main screen.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface RegisterContract {
    interface Model extends IModel {

        Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String mobile, String from);

        Observable<BaseHttpResult<UserInfo>> registerReg(String username, String password, String code, String nickname);

    }


    interface View extends IView {
        void startCountDown();

        void launchMainActivity(UserInfo userInfo);

    }
}
