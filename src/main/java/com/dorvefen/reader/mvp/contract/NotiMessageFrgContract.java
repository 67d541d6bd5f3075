/*
 * Pairs a model call that fetches messages by token, last_id and type, all strings, with a view
 * that receives the rows from the response's lists part.
 */
package com.dorvefen.reader.mvp.contract;

import com.dorvefen.reader.data.entity.main.MessageBean;
import com.qixiang.baselibs.mvp.IModel;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;

import java.util.List;

import io.reactivex.Observable;

public interface NotiMessageFrgContract {
    interface Model extends IModel {
        Observable<BaseHttpResult<MessageBean>> getMessageList(String token, String last_id, String type);

    }


    interface View extends IView {
        void onShowNetList(List<MessageBean.ListsBean.RowsBean> data);

    }
}
