/*
 * Shows one type of notification message, merging messages cached in a local database with those
 * fetched from the network. initData hands the "type" argument to the presenter and rebuilds the
 * cached rows from their stored JSON with Gson. It then asks for messages from the last cached id,
 * or from "0" when nothing is cached. When the presenter calls onShowNetList, the new rows are
 * written to the database and shown ahead of the cached ones. Tapping a row opens its detail page
 * in the web activity.
 */
package com.dorvefen.reader.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.api.ApiH5;
import com.dorvefen.reader.data.entity.main.MessageBean;
import com.dorvefen.reader.data.local.entity.Message;
import com.dorvefen.reader.manager.MessageLocalManager;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.NotiMessageFrgContract;
import com.dorvefen.reader.mvp.presenter.NotiMessageFrgPresenter;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.adapter.NotiMessageAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.qixiang.baselibs.utils.DateUtils;
import com.qixiang.baselibs.utils.LogUtils;
import com.qixiang.baselibs.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class NotiMessageFragment extends BaseFragment<NotiMessageFrgPresenter> implements NotiMessageFrgContract.View {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;

    /**
     * Cached rows decoded from the database in initData, in the order the local manager returns
     * them; each network batch has them appended after it.
     */
    private List<MessageBean.ListsBean.RowsBean> lstmessages = new ArrayList<>();

    private NotiMessageAdapter notiMessageAdapter;

    public static NotiMessageFragment getInstance(int type) {
        NotiMessageFragment notiMessageFragment = new NotiMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        notiMessageFragment.setArguments(bundle);
        return notiMessageFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notimessage;
    }

    @Override
    protected NotiMessageFrgPresenter createPresenter() {
        return new NotiMessageFrgPresenter();
    }

    @Override
    protected void initView() {

        notiMessageAdapter = new NotiMessageAdapter(R.layout.item_notieservice);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(notiMessageAdapter);
        notiMessageAdapter.setOnItemClickListener((adapter, view, position) -> {

            List<MessageBean.ListsBean.RowsBean> list = adapter.getData();
            // The size check guards against a tap arriving while the adapter holds no data.
            if (list.size() > 0) {
                LogUtils.e(ApiH5.MESSAGEH5_URL + "&id=" + list.get(position).getId());
                // The URL is the base, then the user token, then "&id=" and the row id; the logged
                // line above it leaves the token out.
                X5WebActivity.startActivity(getBaseActivity(), ApiH5.MESSAGEH5_URL + UserPrefManager.getToken() + "&id=" + list.get(position).getId(), "消息详情");
            }
        });

    }

    @Override
    protected void initListener() {

    }

    /**
     * Created in initData and reused by setMessageDb, so onShowNetList must not run before
     * initData.
     */
    private Gson gson;

    @Override
    protected void initData() {
        // The presenter takes the type as a string, so type 2 becomes "2".
        mPresenter.type = String.valueOf(getArguments().getInt("type"));
        ///获取本地数据库数据
        gson = new Gson();
        List<Message> messages = MessageLocalManager.getInstance().getListMessage(getArguments().getInt("type"));
        if(messages!=null&&messages.size()>0){
            for(Message message:messages){
                MessageBean.ListsBean.RowsBean rowsBean = gson.fromJson(message.getContent(), MessageBean.ListsBean.RowsBean.class);
                lstmessages.add(rowsBean);
            }
        }

        if(messages!=null&&messages.size()>0){
            // The id of the last cached row is where the request starts; with no cache, "0" is
            // sent instead.
            mPresenter.getMessageList(lstmessages.get(lstmessages.size()-1).getId());
        }else{
            mPresenter.getMessageList("0");
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onShowNetList(List<MessageBean.ListsBean.RowsBean> data) {
        //存本地数据库
        setMessageDb(data);
        // The network rows stay first and the cached rows follow them, and this changes the list
        // the presenter passed in.
        data.addAll(lstmessages);
        if (data != null && data.size() > 0) {
            notiMessageAdapter.setNewData(data);
            mLoadingLayout.showContent();
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * Stores each row as a Message holding its JSON, the current date string and the fragment's
     * type, then inserts them all in one batch; a null or empty list writes nothing.
     */
    public void setMessageDb(List<MessageBean.ListsBean.RowsBean> data) {
        //把数据存到数据库中
        if (data != null && data.size() > 0) {
            List<Message> messages = new ArrayList<>();
            for (MessageBean.ListsBean.RowsBean rowsBean : data) {
                // A row is skipped when it is null or when the fragment has no arguments.
                if (rowsBean != null && getArguments()!=null) {
                    Message message = new Message(gson.toJson(rowsBean), DateUtils.getCurDateStr(), getArguments().getInt("type"));
                    messages.add(message);
                }
            }
            //批量插入
            MessageLocalManager.getInstance().insertListMessage(messages);
        }
    }
}
