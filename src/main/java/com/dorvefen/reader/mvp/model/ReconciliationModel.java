/*
 * Requests transaction data for a time range by forwarding the start and end times to the
 * service's orderTransaction call.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.ReconciliationContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

/**
 * description:交易对账
 */
public class ReconciliationModel extends BaseModel implements ReconciliationContract.Model {
    @Override
    public Observable<BaseHttpResult<BaseEmptyEntity>> orderTransaction(String startTime, String endTime) {
        // The times go through as raw Strings, and neither their format nor whether start comes
        // before end is checked here.
        return RetrofitUtils.getHttpService().orderTransaction(startTime,endTime);
    }
}
