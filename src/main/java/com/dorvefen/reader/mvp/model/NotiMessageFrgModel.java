/*
 * Forwards getMessageList's token, last_id and type to the shared ApiService and returns the
 * unstarted Observable of a wrapped MessageBean.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.data.entity.main.MessageBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.mvp.contract.NotiMessageFrgContract;
import com.qixiang.baselibs.mvp.BaseModel;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class NotiMessageFrgModel extends BaseModel implements NotiMessageFrgContract.Model {
    //消息列表
    @Override
    public Observable<BaseHttpResult<MessageBean>> getMessageList(String token, String last_id, String type) {
        // The token travels as a parameter here, apart from the header the interceptor adds.
        return RetrofitUtils.getHttpService().getMessageList(token, last_id, type);
    }
}
