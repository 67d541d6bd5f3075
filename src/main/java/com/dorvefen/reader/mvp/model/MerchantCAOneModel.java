/*
 * Requests the merchant category list for a token from the shared HTTP service. It returns the
 * Observable of a list of HomeGetCatsEntity without changing it.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.HomeGetCatsEntity;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MerchantCAOneContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * description:商户认证-商户类型 modle
 */
public class MerchantCAOneModel extends BaseModel implements MerchantCAOneContract.Model {
    //查询商户分类接口
    @Override
    public Observable<BaseHttpResult<List<HomeGetCatsEntity>>> shopHomeGetCats(String token) {
        // The token goes through as given, so an empty or null token is not caught here.
        return RetrofitUtils.getHttpService().shopHomeGetCats(token);
    }
}
