/*
 * Binds province, city or area entries into a list that PyAdapter groups under letter headers.
 * Letter rows use base_item_letter and show the letter in upper case. Entry rows use
 * base_item_country_large_padding and show a name. cityType chooses which bean type each entry is
 * cast to, so callers must set it to 1, 2 or 3 to match the list they pass to the update methods.
 */
package com.dorvefen.reader.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.PyEntity;
import com.dorvefen.reader.city.AreaBean;
import com.dorvefen.reader.city.CityBean;
import com.dorvefen.reader.city.ProvinceBean;

import java.util.List;

public class CityBeanAdapter extends PyAdapter<RecyclerView.ViewHolder> {

    private Activity context;

    /**
     * These fields are fixed codes for the three levels. cityType starts at 0, which matches none
     * of them, so entry rows get no name until a level is set.
     */
    private int type_province = 1;
    private int type_city = 2;
    private int type_area = 3;
    private int cityType = 0;

    /**
     * Set this before calling an update method. If the level does not match the list, the cast in
     * onBindHolder throws ClassCastException.
     */
    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public int getCityType() {
        return cityType;
    }

    public CityBeanAdapter(Activity context) {
        this.context = context;
    }

    /**
     * All three typed wrappers only delegate to update and never change cityType themselves.
     */
    public void updateListViewProvince(List<ProvinceBean> data) {
        update(data);
    }

    public void updateListViewCity(List<CityBean> data) {
        update(data);
    }

    public void updateListViewArea(List<AreaBean> data) {
        update(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateLetterHolder(ViewGroup parent, int viewType) {
        return new LetterHolder(context.getLayoutInflater().inflate(
                R.layout.base_item_letter, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new VH(context.getLayoutInflater().inflate(
                R.layout.base_item_country_large_padding, parent, false));
    }


    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, PyEntity entity, int position) {
        // Entry rows always use VH, because onCreateHolder is the only place that creates entry
        // holders.
        VH vh = (VH) holder;
        // For example, with cityType 2 the entry is cast to CityBean and the row shows
        // getCity_name().
        if (cityType == type_province) {
            ProvinceBean province = (ProvinceBean) entity;
            vh.tvName.setText(province.getProvince_name());
        } else if (cityType == type_city) {
            CityBean city = (CityBean) entity;
            vh.tvName.setText(city.getCity_name());
        } else if (cityType == type_area) {
            AreaBean area = (AreaBean) entity;
            vh.tvName.setText(area.getArea_name());
        }
    }

    /**
     * The header letter is upper-cased, so "b" is shown as "B".
     */
    @Override
    public void onBindLetterHolder(RecyclerView.ViewHolder holder, LetterEntity entity,
                                   int position) {
        ((LetterHolder) holder).textView.setText(entity.letter.toUpperCase());
    }

    class VH extends RecyclerView.ViewHolder {

        TextView tvName;

        VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    class LetterHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public LetterHolder(View itemView) {
            super(itemView);
            // The root view of base_item_letter must itself be a TextView, otherwise this cast
            // fails.
            textView = (TextView) itemView;
        }
    }

}
