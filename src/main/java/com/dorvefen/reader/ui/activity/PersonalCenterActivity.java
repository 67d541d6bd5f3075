/*
 * Shows the merchant's own profile page and routes each tapped row to another screen. initData and
 * onResume both ask the presenter for shop info, and the presenter answers through showShopInfo,
 * which fills the header, the coupon count, the price and the verification badge. showShopInfo
 * also caches the bean in shopHomSelfBean, and the click handler reads that cache to decide where
 * the merchant verification row leads. Until the first answer arrives the cache is null, so that
 * row does nothing.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.ShopHomeMySelfBean;
import com.dorvefen.reader.mvp.contract.PersonalCenterContract;
import com.dorvefen.reader.mvp.presenter.PersonalCenterPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.qixiang.baselibs.glide.GlideUtils;
import com.qixiang.baselibs.utils.CallUtils;
import com.qixiang.baselibs.utils.StringFormat;

public class PersonalCenterActivity extends BaseMvpActivity<PersonalCenterPresenter> implements PersonalCenterContract.View {

    @BindView(R.id.imv_person_center_head)
    ImageView imvPersonHead;
    @BindView(R.id.tv_person_shopName)
    TextView tvPersonShopName;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.imv_verify_status)
    ImageView imvVerifyStatus;

    @BindView(R.id.tv_verify_status)
    TextView tvVerifyStatus;


    /**
     * Last shop info delivered by the presenter. It is null until showShopInfo runs and is
     * replaced on every refresh.
     */
    private ShopHomeMySelfBean shopHomSelfBean;

    @Override
    protected PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Asks for the shop info on first load. The result comes back through showShopInfo and
        // errors come back through showError.
        mPresenter.shopHomeInfo();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.iv_close, R.id.rl_my_wallet, R.id.rl_my_coupon, R.id.rl_my_shop, R.id.rl_merchant_ca, R.id.rl_contract_service, R.id.rl_cooperative_contract, R.id.rl_cooperative_area,
            R.id.rl_my_balance, R.id.rl_setting, R.id.rl_help_center})
    public void onClicked(View view) {
        // Some of the bound ids, such as rl_my_coupon, rl_my_shop, rl_my_balance and
        // rl_help_center, have no case here. They reach default and open nothing.
        switch (view.getId()) {
            case R.id.rl_my_wallet:
                startActivity(MyWalletActivity.class);
                break;
            case R.id.rl_merchant_ca:
                // A tap that comes before the presenter has answered is ignored, because there is
                // no status yet to route on.
                if (shopHomSelfBean == null){
                   return;
                }
                // Status 1 opens nothing from this row. Status 2 opens MerchantCASuActivity with
                // no extras, status 0 opens it with result "1", and any other status opens
                // MerchantCAOneActivity.
                if (shopHomSelfBean.getVerify_status() != 1) {
                    imvVerifyStatus.setBackgroundResource(R.drawable.weirenzheng);
                    if (shopHomSelfBean.getVerify_status() == 2) {
                        startActivity(MerchantCASuActivity.class);
                    } else {
                        if (shopHomSelfBean.getVerify_status() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("result", "1");
                            startActivity(MerchantCASuActivity.class, bundle);
                        } else {
                            startActivity(MerchantCAOneActivity.class);
                        }
                    }
                }
                break;
            case R.id.rl_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_cooperative_area:
                startActivity(CooperationActivity.class);
                break;
            case R.id.rl_cooperative_contract:
                startActivity(CooperativeActivity.class);
                break;
            case R.id.rl_contract_service:
                // Hands a fixed number to CallUtils.callToIphone, with this activity as the
                // context.
                String phone = "13800000000";
                CallUtils.callToIphone(phone,this);
                break;
            default:
                break;
        }
    }

    @Override
    public void showShopInfo(ShopHomeMySelfBean shopHomeMySelfBean) {
        // Cached so that a later tap on the merchant verification row routes on this same status.
        shopHomSelfBean = shopHomeMySelfBean;
        // Loads the shop logo into the head view, with person_center_head passed as the fallback
        // image.
        GlideUtils.getInstance().loadImage(this, imvPersonHead, shopHomeMySelfBean.getLogo(), R.drawable.person_center_head);
        tvPersonShopName.setText(shopHomeMySelfBean.getNickname());
        // String.valueOf is needed because setText with an int would be taken as a string resource
        // id rather than as text.
        tvCouponNum.setText(String.valueOf(shopHomeMySelfBean.getCoupon_num()));
        // The price goes through Double.valueOf and then StringFormat.twoDecimalFormat before it
        // is shown.
        tvPrice.setText(StringFormat.twoDecimalFormat(Double.valueOf(shopHomeMySelfBean.getPrice())));
        // Status 1 shows 已认证, and the icon then follows getStatus: 1 uses person_yishangxian and
        // anything else uses person_yixiaxian. Any other status shows weirenzheng, labelled
        // 已拒绝 for 2, 待认证 for 0 and 未认证 otherwise.
        if (shopHomeMySelfBean.getVerify_status() != 1) {
            imvVerifyStatus.setBackgroundResource(R.drawable.weirenzheng);

            if (shopHomeMySelfBean.getVerify_status() == 2) {
                tvVerifyStatus.setText("已拒绝");
            } else if (shopHomeMySelfBean.getVerify_status() == 0) {
                tvVerifyStatus.setText("待认证");
            } else {
                tvVerifyStatus.setText("未认证");
            }
        } else {
            tvVerifyStatus.setText("已认证");
            if (shopHomeMySelfBean.getStatus() == 1) {
                imvVerifyStatus.setBackgroundResource(R.drawable.person_yishangxian);
            } else {
                imvVerifyStatus.setBackgroundResource(R.drawable.person_yixiaxian);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks again every time the screen comes back to the foreground. Changes made on screens
        // opened from here, such as merchant verification, then appear on return.
        mPresenter.shopHomeInfo();
    }
}
