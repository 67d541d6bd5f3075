/*
 * Shows the merchant's own page: a header with head image, shop name and verification status, and
 * rows that lead to other screens. initView adjusts the top panel for the status bar. initData
 * puts in a default head image and the unverified status, then asks the presenter for the merchant
 * profile. One click handler, bound by ButterKnife to eight views, routes each tap by view id, and
 * the withdrawal row opens a type dialog before going on to the add-type screen from its callback.
 */
package com.dorvefen.reader.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.dialog.WithDraTypeDialog;
import com.dorvefen.reader.mvp.contract.MineContract;
import com.dorvefen.reader.mvp.presenter.MinePresenter;
import com.dorvefen.reader.ui.activity.AboutActivity;
import com.dorvefen.reader.ui.activity.PersonalCenterActivity;
import com.dorvefen.reader.ui.activity.ShopManageActivity;
import com.dorvefen.reader.ui.activity.WithdrawalAddTypeActivity;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.qixiang.baselibs.glide.GlideUtils;
import com.qixiang.baselibs.utils.StatusBarUtil;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {


    @BindView(R.id.panel_top)
    LinearLayout panelTop;
    @BindView(R.id.imv_person_center_head)
    ImageView imvPersonHead;
    @BindView(R.id.tv_person_shopName)
    TextView tvPersonShopName;
    @BindView(R.id.imv_verify_status)
    ImageView imvVerifyStatus;
    @BindView(R.id.tv_verify_status)
    TextView tvVerifyStatus;


    /**
     * Factory that gives the fragment an empty argument bundle, so getArguments returns a bundle
     * rather than null.
     */
    public static MineFragment getInstance() {
        MineFragment mineFragment = new MineFragment();
        Bundle bundle = new Bundle();
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {
        // StatusBarUtil.setMargin sets the top panel's margin against the status bar, using this
        // fragment's activity.
        StatusBarUtil.setMargin(getBaseActivity(), panelTop);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The defaults are set before mPresenter.merchantProfile runs, so the header has the stock
        // head drawable and the unverified icon and text until the profile is applied.
        GlideUtils.getInstance().loadImage(getContext(), imvPersonHead, "", R.drawable.person_center_head);
        imvVerifyStatus.setBackgroundResource(R.drawable.weirenzheng);
        tvVerifyStatus.setText("待认证");
        mPresenter.merchantProfile();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.rl_my_renzheng, R.id.rl_mine_shouying, R.id.rl_mine_wode_shangping, R.id.rl_mine_woyao_tixian,R.id.rl_pay_factory,R.id.rl_about,
            R.id.imv_person_center_head, R.id.tv_person_shopName})
    public void onClicked(View view){
        // Routes by view id. An id handled here must also be in the @OnClick list above, or the
        // tap never reaches this method.
        switch (view.getId()) {
            // The head image and the shop name fall through to the same case, so both open the
            // personal center.
            case R.id.imv_person_center_head:
            case R.id.tv_person_shopName:
                startActivity(PersonalCenterActivity.class);
                break;
            case R.id.rl_my_renzheng:
                startActivity(ShopManageActivity.class);
                break;
            case R.id.rl_mine_shouying:

                break;
            case R.id.rl_mine_wode_shangping:
                break;
            case R.id.rl_mine_woyao_tixian:
                // A new dialog is built on each tap.
                WithDraTypeDialog withDraTypeDialog = new WithDraTypeDialog(getContext());
                // The dialog offers only Alipay (code 2), the method that WithdrawalAddTypeActivity adds.
                withDraTypeDialog.setLinstener(payType -> startActivity(WithdrawalAddTypeActivity.class));
                // The listener is set before show. The chosen payType is not passed on, so the
                // add-type screen opens the same way whatever is picked.
                withDraTypeDialog.show();
                break;
            case R.id.rl_pay_factory:
                break;
            case R.id.rl_about:
                startActivity(AboutActivity.class);
                break;
            default:
                break;
        }
    }
}
