/*
 * Forwards addAccountInfo's token, name, card and type unchanged to the shared ApiService; the
 * returned Observable sends nothing until subscribed and yields the account fields as an
 * AddAccountInfoBean.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.manager.AddAccountInfoBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.WithdrawalAddTypeContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class WithdrawalAddTypeModel extends BaseModel implements WithdrawalAddTypeContract.Model {
    //添加提现账户
    @Override
    public Observable<BaseHttpResult<AddAccountInfoBean>> addAccountInfo(String token, String name, String card, String type) {
        return RetrofitUtils.getHttpService().addAccountInfo(token, name, card, type);
    }
}
