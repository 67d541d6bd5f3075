/*
 * Loads one page of notification messages for a list fragment. getMessageList sends the saved
 * token, the paging id and the type field to the model, and runs the stream on the shared
 * schedulers tied to the presenter's lifecycle. The rows go to the view's onShowNetList. A reply
 * without data, lists or rows still reaches the view as an empty list, and failures go to
 * showError.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.main.MessageBean;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.NotiMessageFrgContract;
import com.dorvefen.reader.mvp.model.NotiMessageFrgModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class NotiMessageFrgPresenter extends BasePresenter<NotiMessageFrgContract.Model, NotiMessageFrgContract.View> {
    /**
     * Message category sent with every request; the fragment must set it before calling
     * getMessageList, since a null here goes to the model unchanged.
     */
    public String type;

    @Override
    protected NotiMessageFrgContract.Model createModel() {
        return new NotiMessageFrgModel();
    }

    public void getMessageList(String lastId) {
        getModel().getMessageList(UserPrefManager.getToken(), lastId, type)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(new BaseObserver<MessageBean>(getView()) {
                    @Override
                    public void onSuccess(BaseHttpResult<MessageBean> result) {
                        // The fragment adds local rows to this list, so it is always a new one.
                        List<MessageBean.ListsBean.RowsBean> rows = new ArrayList<>();
                        MessageBean data = result.getData();
                        // Each level is checked, so a missing one gives the view zero rows instead
                        // of throwing.
                        if (data != null && data.getLists() != null && data.getLists().getRows() != null) {
                            rows.addAll(data.getLists().getRows());
                        }
                        getView().onShowNetList(rows);
                    }

                    @Override
                    public void onFailure(String errMsg, boolean isNetError, int status) {
                        getView().showError(errMsg);
                    }
                });
    }
}
