/*
 * Quick adapter for a list of integers that inflates the given layout for each row and binds no
 * item data to it.
 */
package com.dorvefen.reader.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TransactionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public TransactionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

    }

}
