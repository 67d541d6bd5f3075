/*
 * Shows either the success panel or the failure panel of the merchant registration result. The
 * "result" extra decides which: only "1" means success.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;

/*
 * 商户认证结果
 */
public class MerchantCASuActivity extends BaseActivity {

    /**
     * Stays "0" when no extras arrive; if the key is missing, getString leaves null, and that
     * shows the failure panel too.
     */
    private String result = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_result;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            result = bundle.getString("result");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("");
        if ("1".equals(result)) {
            findViewById(R.id.ll_success).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_fail).setVisibility(View.GONE);

        } else {
            findViewById(R.id.ll_success).setVisibility(View.GONE);
            findViewById(R.id.ll_fail).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
