/*
 * Wraps two service calls, a phone-code request and a registration that yields UserInfo, and
 * returns both Observables unchanged.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.RegisterContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone, String type_id) {
        // Uses the same one-argument getPhoneCode service call as the login and password models.
        return RetrofitUtils.getHttpService().getPhoneCode(phone);
    }

    @Override
    public Observable<BaseHttpResult<UserInfo>> registerReg(String username, String password, String code, String nickname) {
        // Username, password, code and nickname are forwarded in that order without checks.
        return RetrofitUtils.getHttpService().registerReg(username, password, code, nickname);
    }
}
