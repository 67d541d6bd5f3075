/*
 * Returns three request Observables from the shared HTTP service. Password login and code login
 * both yield UserInfo, while the phone-code request yields an empty entity. Each method only
 * forwards its arguments, so validation and subscribing are left to the caller.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.LoginContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements LoginContract.Model {
    //*用户登录接口
    @Override
    public Observable<BaseHttpResult<UserInfo>> userLogin(String mobile, String pwd, String client_type) {
        return RetrofitUtils.getHttpService().userLogin(mobile, pwd, client_type);
    }

    @Override
    public Observable<BaseHttpResult<UserInfo>> userFastLogin(String mobile, String vcode) {
        // Unlike userLogin, no password or client type is sent; only mobile and vcode reach the
        // service.
        return RetrofitUtils.getHttpService().userFastLogin(mobile, vcode);
    }

    //*获取接口验证码
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone) {
        return RetrofitUtils.getHttpService().getPhoneCode(phone);
    }
}
