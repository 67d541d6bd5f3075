/*
 * Passes checkVersion's four strings straight to the shared ApiService from RetrofitUtils and
 * returns its Observable, so no request goes out until something subscribes.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.CheckVersionBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MainContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class MainModel extends BaseModel implements MainContract.Model {
    //检查版本更新
    @Override
    public Observable<BaseHttpResult<CheckVersionBean>> checkVersion(String type, String client_type, String from_type, String version_code) {
        // The client's interceptor adds the saved token header by itself.
        return RetrofitUtils.getHttpService().checkVersion(type, client_type, from_type, version_code);
    }
}
