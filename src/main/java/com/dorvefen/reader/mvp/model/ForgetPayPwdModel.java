/*
 * Passes two calls straight to the shared HTTP service, one for a phone code and one for a
 * password update. Each returns the service's Observable as it is, so subscribing and error
 * handling fall to the caller.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ForgetPayPwdContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ForgetPayPwdModel extends BaseModel implements ForgetPayPwdContract.Model {
    //*获取接口验证码
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone) {
        return RetrofitUtils.getHttpService().getPhoneCode(phone);
    }

    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> updateLoginPwd(String token, String type, String pwd, String code) {
        // All four strings go through unchanged and in the same order, and nothing here checks
        // them for null or empty.
        return RetrofitUtils.getHttpService().updateLoginPwd(token, type, pwd, code);
    }
}
