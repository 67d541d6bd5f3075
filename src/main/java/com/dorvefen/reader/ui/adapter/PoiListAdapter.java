package com.dorvefen.reader.ui.adapter;

/** The nearby places: the same title and address rows as the keyword results. */
public class PoiListAdapter extends MyPointMapAdapter {

    public PoiListAdapter(int layoutResId) {
        super(layoutResId);
    }
}
