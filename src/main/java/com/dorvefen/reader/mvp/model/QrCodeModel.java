/*
 * Submits a scan payment by forwarding the token and payEmpowerNo to the service's scanPay call.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.QrCodeContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class QrCodeModel extends BaseModel implements QrCodeContract.Model {
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> scanPay(String token, String payEmpowerNo) {
        // The result type holds only a BaseEmptyEntity, so anything the caller reads comes from
        // the BaseHttpResult wrapper.
        return RetrofitUtils.getHttpService().scanPay(token, payEmpowerNo);
    }
}
