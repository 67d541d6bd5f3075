/*
 * A merchant verification chooser. Each of the three tiles opens MerchantCATwoActivity with an int
 * extra "type" of 1, 2 or 3, set by which tile was tapped. Nothing else is read or stored here.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;

public class ShopManageActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopmanager;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("商家认证");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.shop_person, R.id.shop_single, R.id.shop_company})
    public void onClicked(View view) {
        // The mapping is shop_person to 1, shop_single to 2 and shop_company to 3.
        // MerchantCATwoActivity reads these values under the key "type".
        switch (view.getId()) {
            case R.id.shop_person:
                Bundle bundle_person = new Bundle();
                bundle_person.putInt("type",1);
                startActivity(MerchantCATwoActivity.class, bundle_person);
                break;
            case R.id.shop_single:
                Bundle bundle_single = new Bundle();
                bundle_single.putInt("type",2);
                startActivity(MerchantCATwoActivity.class, bundle_single);
                break;
            case R.id.shop_company:
                Bundle bundle_company = new Bundle();
                bundle_company.putInt("type",3);
                startActivity(MerchantCATwoActivity.class, bundle_company);
                break;
        }
    }
}
