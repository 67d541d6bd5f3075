/*
 * Fetches profile data as a Mineinfro through the shared HTTP service.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.Mineinfro;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.MineContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class MineModel extends BaseModel implements MineContract.Model {

    @Override
    public Observable<BaseHttpResult<Mineinfro>> merchantProfile() {
        // No token or other argument is passed, unlike shopHomeMySelf, which takes a token.
        return RetrofitUtils.getHttpService().merchantProfile();
    }
}
