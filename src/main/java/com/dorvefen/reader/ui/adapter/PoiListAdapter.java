package com.dorvefen.reader.ui.adapter;

/** The keyword results: the same title and address rows as the nearby places. */
public class PoiListAdapter extends MyPointMapAdapter {

    public PoiListAdapter(int layoutResId) {
        super(layoutResId);
    }
}
