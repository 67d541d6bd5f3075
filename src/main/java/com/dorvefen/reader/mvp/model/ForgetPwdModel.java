/*
 * Passes a phone-code request and a password-reset request straight to the shared HTTP service. No
 * checks, caching or threading are added, so subscribing and error handling belong to the caller.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ForgetPwdContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ForgetPwdModel extends BaseModel implements ForgetPwdContract.Model {
    //*获取接口验证码
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone) {
        return RetrofitUtils.getHttpService().getPhoneCode(phone);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> forgetPsw(String mobile, String pwd, String code, String type, String user_type) {
        // Five strings, user_type included, are forwarded as given and in the same order, and none
        // are validated here.
        return RetrofitUtils.getHttpService().forgetPsw(mobile, pwd, code, type, user_type);
    }
}
