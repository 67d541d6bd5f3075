/*
 * Shows the app's version on an about screen and opens the about web page in X5WebActivity when
 * its row is tapped.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.api.ApiH5;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.qixiang.baselibs.utils.AppUtils;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.rl_set_about)
    RelativeLayout rlSetAbout;
    @BindView(R.id.tv_version_text)
    TextView tvVersionText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * No extras are read, because the screen needs no input.
     */
    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("关于我们");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // For version name 1.2.0 the text reads "示例应用  V1.2.0", with two spaces coming from the
        // joined literals.
        tvVersionText.setText("示例应用 " + " V" + AppUtils.getVersionName(mActivity));
    }


    @OnClick(R.id.rl_set_about)
    public void onViewClicked(View view) {
        // The click binding covers only rl_set_about, so this check always holds here.
        if (view.getId() == R.id.rl_set_about) {
            X5WebActivity.startActivity(mActivity, ApiH5.DUSHUHUI_ABOUT, "关于我们");
        }
    }
}
