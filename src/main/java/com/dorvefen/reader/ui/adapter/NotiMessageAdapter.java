/*
 * Shows notification message rows. BaseQuickAdapter inflates the layout passed to the constructor
 * and calls convert for each row, which writes the title, content and creation time into three
 * text views.
 */
package com.dorvefen.reader.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.MessageBean;

public class NotiMessageAdapter extends BaseQuickAdapter<MessageBean.ListsBean.RowsBean, BaseViewHolder> {

    public NotiMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListsBean.RowsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_time());
    }
}
