/*
 * MVP contract for the shop's own profile: the Model fetches a ShopHomeMySelfBean with a token,
 * and the View shows it through showShopInfo.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.ShopHomeMySelfBean;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public interface PersonalCenterContract {

    interface Model extends IModel {

        Observable<BaseHttpResult<ShopHomeMySelfBean>> shopHomeMySelf(String token);

    }

    interface View extends IView {

        void showShopInfo(ShopHomeMySelfBean homeMySelfBean);
    }
}
