/*
 * MVP contract for loading categories: the Model fetches a list of HomeGetCatsEntity with a token,
 * and the View receives that list under the same method name.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.HomeGetCatsEntity;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface MerchantCAOneContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<List<HomeGetCatsEntity>>> shopHomeGetCats(String token);


    }


    interface View extends IView {

        void shopHomeGetCats(List<HomeGetCatsEntity> entities);

    }
}
