/*
 * Shows the collection home page: a top panel, an auto-turning image banner and four rows, three
 * of which open other activities. initData fills the banner with a fixed list of four image URLs
 * through showBannerList. That method sets the page holder, the indicator, the click target,
 * looping and the turn interval. onResume and onPause start and stop the turning, so the banner
 * does not turn while the fragment is paused.
 */
package com.dorvefen.reader.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.ReceivablesContract;
import com.dorvefen.reader.mvp.presenter.ReceivablesPresenter;
import com.dorvefen.reader.ui.activity.BannerAdapter;
import com.dorvefen.reader.ui.activity.MemberInputMoneyActivity;
import com.dorvefen.reader.ui.activity.PayMentCodeActivity;
import com.dorvefen.reader.ui.activity.ShopMallActivity;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.qixiang.baselibs.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceivablesFragment extends BaseFragment<ReceivablesPresenter> implements ReceivablesContract.View {


    @BindView(R.id.panel_top)
    RelativeLayout panelTop;
    @BindView(R.id.banner)
    ConvenientBanner banner;

    public static ReceivablesFragment getInstance() {
        ReceivablesFragment receivablesFragment = new ReceivablesFragment();
        Bundle bundle = new Bundle();
        receivablesFragment.setArguments(bundle);
        return receivablesFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receivables;
    }

    @Override
    protected ReceivablesPresenter createPresenter() {
        return new ReceivablesPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setMargin(getBaseActivity(), panelTop);
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {

        // Four fixed URLs, so the banner loops and shows its indicator dots.
        List<String> list = new ArrayList<>();
        list.add("http://img-a.example/img/pic_0_1544528862");
        list.add("http://img-a.example/img/pic_0_1544528890");
        list.add("http://img-b.example/img/pic_0_1541393266");
        list.add("http://img-b.example/img/pic_0_1541393000");
        showBannerList(list);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.rl_cloude_pay, R.id.rl_shoukuan_code, R.id.rl_weishouying, R.id.rl_quickly_pay})
    public void onClicked(View view) {
        // Routes taps by view id; the cloud pay row opens the same ShopMallActivity as a banner
        // tap.
        switch (view.getId()) {
            case R.id.rl_cloude_pay:
                startActivity(ShopMallActivity.class);
                break;
            case R.id.rl_shoukuan_code:
                startActivity(PayMentCodeActivity.class);
                break;
            case R.id.rl_weishouying:
                startActivity(MemberInputMoneyActivity.class);
                break;
            case R.id.rl_quickly_pay:
                break;
            default:
                break;

        }
    }


    public void reFresh() {

    }

    public void showBannerList(List<String> list) {
        // The holder creator gives each page a BannerAdapter holder built on the item_home_banner
        // layout.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerAdapter(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_home_banner;
            }
        }, list)
                .setPageIndicator(new int[]{R.drawable.bg_banner_disable, R.drawable.bg_banner_enable})
                .setOnItemClickListener(position -> {
                    // Every banner page opens the shop mall, and the position is not used.
                    startActivity(ShopMallActivity.class);
                });
        // A single page neither shows dots nor loops: a list of size 1 gives false to both calls,
        // while the four URLs here give true.
        banner.setPointViewVisible(list.size() > 1);
        banner.setCanLoop(list.size() > 1);
        // Turns to the next page every 3000 ms.
        banner.startTurning(3000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // banner is null until ButterKnife binds the view, so a resume before binding skips the
        // call; the no-argument startTurning uses the interval stored by the earlier call.
        if (banner != null) {
            banner.startTurning();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopTurning();
        }
    }
}
