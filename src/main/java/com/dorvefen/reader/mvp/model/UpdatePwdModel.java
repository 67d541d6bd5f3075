/*
 * Groups four account calls: a password change, a mobile change, logout and a phone-code request.
 * Each one is forwarded straight to the shared HTTP service, and its Observable is returned
 * unchanged.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.UpdatePasswordContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class UpdatePwdModel extends BaseModel implements UpdatePasswordContract.Model {
    //修改登录密码
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> updatePwd(String token, String type, String pwd, String code) {
        // Calls the same updateLoginPwd service method as ForgetPayPwdModel, so both models send
        // identical requests for the same four arguments.
        return RetrofitUtils.getHttpService().updateLoginPwd(token, type, pwd, code);
    }

    //更换手机号
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> updateMobile(String token, String mobile, String code) {
        return RetrofitUtils.getHttpService().updateMobile(token, mobile, code);
    }
    //退出登录
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> loginOut(String token) {
        // Only the token is sent, and nothing local is cleared here.
        return RetrofitUtils.getHttpService().loginOut(token);
    }


    //获取接口验证码
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(String phone) {
        return RetrofitUtils.getHttpService().getPhoneCode(phone);
    }
}
