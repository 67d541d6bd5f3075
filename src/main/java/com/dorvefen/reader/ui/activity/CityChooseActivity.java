/*
 * Runs a three-level region picker. The list starts with the provinces from App; a province tap
 * swaps in its cities, and a city tap swaps in its areas, or finishes if the city has none. The
 * adapter's city type records the current level and decides how each tap is read, while province
 * and city keep the earlier picks. The final choice is posted as a CityChooseEvent on EventBus
 * just before the activity finishes. The side bar scrolls the list to a letter's position and
 * shows the letter in tvLetter until onReset hides it.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.app.App;
import com.dorvefen.reader.city.AreaBean;
import com.dorvefen.reader.city.CityBean;
import com.dorvefen.reader.city.ProvinceBean;
import com.dorvefen.reader.event.CityChooseEvent;
import com.dorvefen.reader.mvp.contract.CityChooseContract;
import com.dorvefen.reader.mvp.presenter.CityChoosePresenter;
import com.dorvefen.reader.ui.adapter.CityBeanAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.SideBar;

import org.greenrobot.eventbus.EventBus;

public class CityChooseActivity extends BaseMvpActivity<CityChoosePresenter> implements CityChooseContract.View {

    @BindView(R.id.rv_pick)
    RecyclerView rvPick;
    @BindView(R.id.side)
    SideBar side;
    @BindView(R.id.tv_letter)
    TextView tvLetter;

    private ProvinceBean province;
    private CityBean city;

    private CityBeanAdapter mAdapter;

    /**
     * Level codes kept on the adapter: 1 for province, 2 for city, 3 for area.
     */
    private int type_province = 1;
    private int type_city = 2;
    private int type_area = 3;

    private LinearLayoutManager manager;

    @Override
    protected CityChoosePresenter createPresenter() {
        return new CityChoosePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_citychoose;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("城市选择");
    }

    @Override
    protected void initListener() {
        // Uses mAdapter and manager, which initData creates. A position of -1 is treated as not
        // found, and the list stays where it is.
        side.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String sLetter) {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(sLetter);
                // 拼音检索
                int position = mAdapter.getLetterPosition(sLetter);
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onReset() {
                tvLetter.setVisibility(View.GONE);
            }
        });

        // mAdapter must already exist here because the listener is attached immediately. The
        // instanceof check makes taps on any other entity type do nothing.
        mAdapter.setOnItemClickListener((entity, position) -> {
            if (entity instanceof ProvinceBean || entity instanceof CityBean || entity instanceof AreaBean) {
                int cityType = mAdapter.getCityType();
                if (cityType == type_province) {
                    province = (ProvinceBean) entity;
                    mAdapter.setCityType(type_city);
                    mAdapter.updateListViewCity(province.getListcity());
                } else if (cityType == type_city) {
                    city = (CityBean) entity;
                    // The level moves to area before the area check; on the no-area path the
                    // activity finishes anyway, so the new level is never used there.
                    mAdapter.setCityType(type_area);
                    //判断是否有区
                    if (city.getListArea() != null && city.getListArea().size() > 0) {
                        mAdapter.updateListViewArea(city.getListArea());
                    } else {
                        // A city whose area list is null or empty ends the pick with a null area.
                        EventBus.getDefault().post(new CityChooseEvent(province, city, null));
                        finish();
                    }
                } else {
                    // Reached only at level 3, which is set just before updateListViewArea, so the
                    // tapped entity is cast to AreaBean.
                    EventBus.getDefault().post(new CityChooseEvent(province, city, (AreaBean) entity));
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mAdapter = new CityBeanAdapter(this);
        mAdapter.setCityType(type_province);
        mAdapter.updateListViewProvince(App.getListAggregateEntity());
        manager = new LinearLayoutManager(this);
        rvPick.setLayoutManager(manager);
        rvPick.setAdapter(mAdapter);
        // Adds "#" to the side bar, passing the current size of side.indexes as the position
        // argument.
        side.addIndex("#", side.indexes.size());
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
