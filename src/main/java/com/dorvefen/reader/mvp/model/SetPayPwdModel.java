/*
 * Sends the pay password request through the shared ApiService: setPayPsw passes token, type and
 * pwd unchanged and returns a cold Observable whose result body is a BaseEmptyEntity.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.SetPayPwdContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class SetPayPwdModel extends BaseModel implements SetPayPwdContract.Model {
    //设置支付密码
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> setPayPsw(String token, String type, String pwd) {
        return RetrofitUtils.getHttpService().setPayPsw(token, type, pwd);
    }
}
