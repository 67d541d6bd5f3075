/*
 * Binds OrderTypeResponse rows by choosing an icon background from each row's layout position. The
 * RowsBean data itself is not read.
 */
package com.dorvefen.reader.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.OrderTypeResponse;

public class OrderTypeAdapter extends BaseQuickAdapter<OrderTypeResponse.RowsBean, BaseViewHolder> {

    public OrderTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeResponse.RowsBean item) {
        // alternate the icon between rows
        if (helper.getLayoutPosition() % 2 == 0) {
            // Even layout positions get order_type_zhifubao and odd ones get order_type_weixin.
            // For example, positions 0, 1 and 2 show zhifubao, weixin and zhifubao.
            helper.setBackgroundRes(R.id.imv_ali_weixin_icon, R.drawable.order_type_zhifubao);
        } else {
            helper.setBackgroundRes(R.id.imv_ali_weixin_icon, R.drawable.order_type_weixin);
        }
    }
}
