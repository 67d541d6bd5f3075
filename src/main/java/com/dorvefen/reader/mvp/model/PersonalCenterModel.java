/*
 * Loads a ShopHomeMySelfBean for a token by forwarding the caller's token to the shared HTTP
 * service.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.ShopHomeMySelfBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.PersonalCenterContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class PersonalCenterModel extends BaseModel implements PersonalCenterContract.Model {
    // 首页我的页面接口
    @Override
    public Observable<BaseHttpResult<ShopHomeMySelfBean>> shopHomeMySelf(String token) {
        // The token is passed as given, and the Observable comes back with no threading or error
        // handling added.
        return RetrofitUtils.getHttpService().shopHomeMySelf(token);
    }


}
