/*
 * First step of merchant registration: collects the shop name, business category, map address and
 * door number. Category names come from the presenter through shopHomeGetCats and fill a
 * single-choice picker. The address arrives as an AddressChooseEvent after the map screen is
 * opened. The view tags on the category and address fields mark that a choice was made; once all
 * four inputs are present, they are sent on as JSON to MerchantCATwoActivity.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.SinglePicker;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.HomeGetCatsEntity;
import com.dorvefen.reader.data.entity.main.HomeIndexRegBean;
import com.dorvefen.reader.event.AddressChooseEvent;
import com.dorvefen.reader.mvp.contract.MerchantCAOneContract;
import com.dorvefen.reader.mvp.presenter.MerchantCAOnePresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.qixiang.baselibs.utils.ValuesUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 商户认证第一步
 */
public class MerchantCAOneActivity extends BaseMvpActivity<MerchantCAOnePresenter> implements MerchantCAOneContract.View {

    @BindView(R.id.et_shopname)
    EditText etShopName;
    @BindView(R.id.tv_home_cats)
    TextView tvHomeCats;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.et_door_number)
    EditText etDoorNumber;

    /**
     * Set by Event; all but the address are passed back to the map screen when it is reopened.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mLon;
    private String mLat;
    private String mAddress;

    /**
     * Stays null until the categories arrive, and until then a tap only shows a toast.
     */
    private SinglePicker<String> pickerCats;

    @Override
    protected MerchantCAOnePresenter createPresenter() {
        return new MerchantCAOnePresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_ca_one;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        mPresenter.homeIndex(this);
    }

    @Override
    protected void initListener() {
        setUseEventBus();
    }

    @Override
    protected void initData() {
        mPresenter.shopHomeGetCats();
    }

    @OnClick({R.id.iv_close, R.id.tv_ca_next, R.id.rl_home_cats, R.id.rl_map_address})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_map_address:
                // The map opens only after the presenter holds positionEntity, which is passed
                // along as JSON.
                if(mPresenter.positionEntity != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("mProvince", mProvince);
                    bundle.putString("mCity", mCity);
                    bundle.putString("mArea", mArea);
                    bundle.putString("mLon", mLon);
                    bundle.putString("mLat", mLat);
                    bundle.putString("positionEntity",  GsonUtils.getInstant().toJson(mPresenter.positionEntity));
                    startActivity(AddressMapActivity.class, bundle);
                }

                break;
            case R.id.rl_home_cats:
                if (pickerCats != null) {
                    pickerCats.show();
                } else {
                    showToast("未获取到经营类型数据");
                }
                break;
            case R.id.tv_ca_next:
                String shopName = etShopName.getText().toString().trim();
                if (shopName.equals("")) {
                    showToast("请输入商户名称");
                    return;
                }

                // The tag holds the chosen category id; it is null until the picker reports a
                // choice.
                Object tagHomeCats = tvHomeCats.getTag();
                if (tagHomeCats == null) {
                    showToast("请选择经营类型");
                    return;
                }

                // The tag is set only by Event, so it is non-null once an address has been chosen.
                Object shopAddress = tvShopAddress.getTag();
                if (shopAddress == null) {
                    showToast("请选择店铺地址");
                    return;
                }

                String doorNumber = etDoorNumber.getText().toString().trim();
                if (doorNumber.equals("")) {
                    showToast("请输入店铺门牌号或者楼层号");
                    return;
                }
                Bundle bundlereg = new Bundle();
                HomeIndexRegBean homeIndexRegBean = new HomeIndexRegBean();
                homeIndexRegBean.name = shopName;
                homeIndexRegBean.cat_id = tagHomeCats.toString();
                homeIndexRegBean.province_name = mProvince;
                homeIndexRegBean.plate_number = doorNumber;
                homeIndexRegBean.city_name = mCity;
                homeIndexRegBean.area_name = mArea;
                homeIndexRegBean.address = mAddress;
                bundlereg.putString("reg", GsonUtils.getInstant().toJson(homeIndexRegBean));
                startActivity(MerchantCATwoActivity.class, bundlereg);
                break;
        }
    }

    @Override
    public void shopHomeGetCats(List<HomeGetCatsEntity> entityList) {
        // Builds the picker's items in the same order as entityList.
        String[] items = new String[entityList.size()];
        int i = 0;
        for (HomeGetCatsEntity entity : entityList) {
            items[i] = entity.getName();
            i++;
        }

        pickerCats = new SinglePicker<>(this, items);
        pickerCats.setCanLoop(false);
        pickerCats.setTopBackgroundColor(ValuesUtil.getColorResources(this, R.color.white));
        pickerCats.setTopHeight(50);
        pickerCats.setTopLineColor(ValuesUtil.getColorResources(this, R.color.coloreE3E3E3));
        pickerCats.setTopLineHeight(1);
        pickerCats.setTitleText("请选择");
        pickerCats.setTitleTextColor(ValuesUtil.getColorResources(this, R.color.color282828));
        pickerCats.setTitleTextSize(15);
        pickerCats.setCancelTextColor(ValuesUtil.getColorResources(this, R.color.color8C8C8C));
        pickerCats.setCancelTextSize(15);
        pickerCats.setSubmitTextColor(ValuesUtil.getColorResources(this, R.color.color2295FF));
        pickerCats.setSubmitTextSize(15);
        pickerCats.setSelectedTextColor(ValuesUtil.getColorResources(this, R.color.color282828));
        pickerCats.setUnSelectedTextColor(ValuesUtil.getColorResources(this, R.color.color8D8D8D));
        pickerCats.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(ValuesUtil.getColorResources(this, R.color.coloreE3E3E3));
        config.setAlpha(120);
        pickerCats.setLineConfig(config);
        pickerCats.setItemWidth(750);
        pickerCats.setBackgroundColor(ValuesUtil.getColorResources(this, R.color.white));
        pickerCats.setSelectedIndex(7);
        // Maps the picked name back to its id by the first entity with that name, so duplicate
        // names resolve to the earlier id.
        pickerCats.setOnItemPickListener((index, item) -> {
            tvHomeCats.setText(item);
            for (HomeGetCatsEntity entity : entityList) {
                if (item.equals(entity.getName())) {
                    tvHomeCats.setTag(entity.getId());
                    break;
                }
            }
        });
    }

    /**
     * Runs on the main thread because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddressChooseEvent event) {
        if (event != null) {
            mProvince = event.getProvince();
            mCity = event.getCity();
            mArea = event.getArea();
            mLat= event.getLatitude();
            mLon= event.getLongitude();
            mAddress = event.getAddress();
            tvShopAddress.setText(mProvince + mCity + mArea + event.getAddress());
            // Tags the field so the address check in tv_ca_next passes.
            tvShopAddress.setTag(mProvince + mCity + mArea + event.getAddress());
        }
    }

}
