/*
 * Main screen that hosts five tab fragments in one container and also handles app updates. Tab
 * clicks go through selectTab, which restyles all five icons and labels and then calls
 * switchFragment. switchFragment hides every fragment created so far and either adds the chosen
 * one on first use or shows it again. initData selects the home tab and asks MainPresenter to
 * check the version; checkSuccess then shows a non-cancelable CheckVersionDialog with this
 * activity as its listener. A MainEvent received through EventBus can open the unknown-sources
 * permission prompt, whose settings result leads to installation through the dialog, or can open
 * LoginActivity.
 */
package com.dorvefen.reader.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.CheckVersionBean;
import com.dorvefen.reader.dialog.CheckVersionDialog;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.mvp.contract.MainContract;
import com.dorvefen.reader.mvp.presenter.MainPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.ui.fragment.MineFragment;
import com.dorvefen.reader.ui.fragment.ReceivablesFragment;
import com.dorvefen.reader.ui.fragment.ReconciliationFragment;
import com.dorvefen.reader.ui.fragment.ShopMallFragment;
import com.dorvefen.reader.ui.fragment.TransactionFragment;
import com.pgyersdk.crash.PgyCrashManager;
import com.qixiang.baselibs.utils.ValuesUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, CheckVersionDialog.UpdateListener {

    @BindView(R.id.imv_home)
    ImageView imvHome;

    @BindView(R.id.imv_search)
    ImageView imvSearch;

    @BindView(R.id.imv_shop)
    ImageView imvShop;

    @BindView(R.id.imv_order)
    ImageView imvOrder;

    @BindView(R.id.imv_mine)
    ImageView imvMine;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tvNewOrderNum)
    TextView tvNewOrderNum;//最新订单数量


    /**
     * 标签页的图标
     */
    private int[] mIconUnSelectIds = {
            R.drawable.tab_h, R.drawable.tab_g,
            R.drawable.tab_f, R.drawable.tab_w, R.drawable.tab_s};

    /**
     * Indexed like mIconUnSelectIds: 0 home, 1 search, 2 order, 3 mine, 4 shop. selectTab takes
     * the tab's own index from this array and every other index from the unselected one.
     */
    private int[] mIconSelectIds = {
            R.drawable.tab_bg_h, R.drawable.tab_bg_g,
            R.drawable.tab_bg_f, R.drawable.tab_bg_w, R.drawable.tab_bg_s};
    /**
     * Label colours: color1d95f2 for the selected tab, color9d9d9d for the others. Both stay 0
     * until initView loads them.
     */
    private int color1d95f2 = 0;
    private int color9d9d9d = 0;

    /**
     * Each tab fragment stays null until its tab is first selected; switchFragment creates, shows
     * and hides them through these fields.
     */
    private ReceivablesFragment receivablesFragment;//应收款
    private ReconciliationFragment reconciliationFragment;//对账
    private TransactionFragment transactionFragment;//交易
    private MineFragment mineFragment;//我的
    private ShopMallFragment shopMallFragment;//商城

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set only after checkSuccess received a non-null bean; if it exists, its onDownPause is
        // called when the activity is destroyed.
        if (checkVersionDialog != null)
            checkVersionDialog.onDownPause();
        PgyCrashManager.unregister();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
    /**
     * Time of the last Back press that showed the exit toast. It starts at 0, so the first press
     * never exits.
     */
    private long firstTime = 0;
    @Override
    protected void getIntent(Intent intent) {


    }

    @Override
    protected void initView() {
        // Loaded here because selectTab, run from initData, reads both colour fields.
        color1d95f2 = ValuesUtil.getColorResources(this, R.color.color1d95f2);
        color9d9d9d = ValuesUtil.getColorResources(this, R.color.color9d9d9d);
    }

    @Override
    protected void initListener() {
        setUseEventBus();
    }

    @Override
    protected void initData() {
        // The home tab comes first, which creates ReceivablesFragment through switchFragment(0);
        // the version check follows.
        selectTab(R.id.rl_home);
        mPresenter.checkVersion(this);
    }


    @Override
    public void showError(String msg) {
        showToast(msg);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two Back presses less than 2000 ms apart call System.exit(0). For example, presses at 10
        // 000 and 11 500 ms (gap 1 500) exit, while presses at 10 000 and 12 500 ms (gap 2 500)
        // only show the toast again and reset firstTime.
        long secondTime=System.currentTimeMillis();

        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (secondTime-firstTime<2000){
                System.exit(0);
            }else {
                showToast("再按一次退出程序");
                firstTime=System.currentTimeMillis();
            }
            // Back is always consumed here, so super.onKeyDown never receives it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread because both branches touch the UI. fragType 4 opens the permission
     * dialog. fragType 2 with type 4 opens LoginActivity, but only once mineFragment exists, which
     * means after the Mine tab has been opened once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MainEvent messageEvent) {
        if (messageEvent.fragType == 4) {
            showDialog();
        } else if (messageEvent.fragType == 2 && messageEvent.type == 4 && mineFragment != null) {
            startActivity(LoginActivity.class);
        }
    }

    private CheckVersionDialog checkVersionDialog;
    private ProgressDialog progressDialog;
    /**
     * 升级功能成功
     *
     * @param checkVersionBean
     */
    @Override
    public void checkSuccess(CheckVersionBean checkVersionBean) {
        // A null bean shows nothing. Otherwise the dialog cannot be cancelled, and this activity
        // is set as its listener right after it is shown.
        if (checkVersionBean != null) {
            checkVersionDialog = CheckVersionDialog.init(checkVersionBean);
            checkVersionDialog.setCancelable(false);
            // Uses the framework FragmentManager, unlike the tab fragments, which switchFragment
            // places through the support manager.
            checkVersionDialog.show(getFragmentManager(), "checkVersion");
            checkVersionDialog.setLinstener(this);
        }
    }

    @Override
    public void updateProgress(int currentByte, int totalByte) {
        // Float division avoids integer truncation: 512 of 2048 bytes gives 0.25 * 100 = 25, where
        // int division would give 0.
        int precent = (int) ((currentByte * 1.0f / totalByte) * 100);
        showProgressDialog(precent);
        // The progress dialog is dismissed once the byte counts match and the total is non-zero.
        if (currentByte == totalByte && totalByte != 0){
            progressDialog.dismiss();
        }
    }

    private void showProgressDialog(int progress) {
        // Built and shown on the first progress update; later calls only move the bar. The 0–100
        // scale matches the percentage computed in updateProgress.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setTitle("正在下载...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//进度条风格
            progressDialog.setIndeterminate(false);//是否是不明确的进度
            progressDialog.setMax(100);
            progressDialog.show();
        }
        progressDialog.setProgress(progress);

    }
    /**
     * 定义一个 AlertDialog 对象
     */
    private AlertDialog mAlertDialog;

    /**
     * 创建并展示一个 AlertDialog
     */
    private void showDialog() {
        // Each call builds a new dialog and replaces mAlertDialog. The button lambdas read the
        // field when clicked, and by then it holds this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("为了正常升级 好收银 APP，请点击设置按钮，允许安装未知来源应用，" +
                "本功能只限用于 好收银 APP版本升级");
        builder.setPositiveButton("设置", (dialogInterface, i) -> {
            startInstallPermissionSettingActivity();
            mAlertDialog.dismiss();
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> mAlertDialog.dismiss());
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }
    /**
     * 开启设置安装未知来源应用权限界面
     */
    private void startInstallPermissionSettingActivity() {
        // ACTION_MANAGE_UNKNOWN_APP_SOURCES with a "package:" URI opens this app's own
        // install-unknown-apps setting. Request code 1 is the value onActivityResult matches.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取权限成功
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // With request code 1 and RESULT_OK, the APK is installed through the version dialog
            // if one was created, and the activity then finishes.
            if (checkVersionDialog != null)
                checkVersionDialog.installApk(this);
            finish();

        } else {
            showToast("授权失败，无法安装应用");
        }
    }


    @OnClick({R.id.rl_home, R.id.rl_search, R.id.rl_order, R.id.rl_mine, R.id.rl_shop})
    public void onClicked(View view) {
        // The clicked layout id is passed straight through; selectTab does nothing for ids outside
        // the five tabs.
        selectTab(view.getId());
    }

    /**
     * Each case sets every icon and label, so only one tab looks selected. Positions are home 0
     * Receivables, search 1 Transaction, order 2 Reconciliation, mine 3 Mine and shop 4 ShopMall,
     * the same indices as the icon arrays.
     */
    public void selectTab(int id) {
        switch (id) {
            case R.id.rl_home:
                imvHome.setBackgroundResource(mIconSelectIds[0]);
                imvSearch.setBackgroundResource(mIconUnSelectIds[1]);
                imvOrder.setBackgroundResource(mIconUnSelectIds[2]);
                imvMine.setBackgroundResource(mIconUnSelectIds[3]);
                imvShop.setBackgroundResource(mIconUnSelectIds[4]);

                tvHome.setTextColor(color1d95f2);
                tvSearch.setTextColor(color9d9d9d);
                tvOrder.setTextColor(color9d9d9d);
                tvMine.setTextColor(color9d9d9d);
                tvShop.setTextColor(color9d9d9d);
                switchFragment(0);
                break;

            case R.id.rl_search:
                imvHome.setBackgroundResource(mIconUnSelectIds[0]);
                imvSearch.setBackgroundResource(mIconSelectIds[1]);
                imvOrder.setBackgroundResource(mIconUnSelectIds[2]);
                imvMine.setBackgroundResource(mIconUnSelectIds[3]);
                imvShop.setBackgroundResource(mIconUnSelectIds[4]);

                tvHome.setTextColor(color9d9d9d);
                tvSearch.setTextColor(color1d95f2);
                tvOrder.setTextColor(color9d9d9d);
                tvMine.setTextColor(color9d9d9d);
                tvShop.setTextColor(color9d9d9d);
                switchFragment(1);
                break;
            case R.id.rl_shop:
                imvHome.setBackgroundResource(mIconUnSelectIds[0]);
                imvSearch.setBackgroundResource(mIconUnSelectIds[1]);
                imvOrder.setBackgroundResource(mIconUnSelectIds[2]);
                imvShop.setBackgroundResource(mIconSelectIds[4]);
                imvMine.setBackgroundResource(mIconUnSelectIds[3]);

                tvHome.setTextColor(color9d9d9d);
                tvSearch.setTextColor(color9d9d9d);
                tvOrder.setTextColor(color9d9d9d);
                tvShop.setTextColor(color1d95f2);
                tvMine.setTextColor(color9d9d9d);
                // Shop is position 4 even though its case comes before order and mine.
                switchFragment(4);
                break;
            case R.id.rl_order:
                imvHome.setBackgroundResource(mIconUnSelectIds[0]);
                imvSearch.setBackgroundResource(mIconUnSelectIds[1]);
                imvOrder.setBackgroundResource(mIconSelectIds[2]);
                imvMine.setBackgroundResource(mIconUnSelectIds[3]);
                imvShop.setBackgroundResource(mIconUnSelectIds[4]);

                tvHome.setTextColor(color9d9d9d);
                tvSearch.setTextColor(color9d9d9d);
                tvOrder.setTextColor(color1d95f2);
                tvMine.setTextColor(color9d9d9d);
                tvShop.setTextColor(color9d9d9d);
                switchFragment(2);
                break;
            case R.id.rl_mine:
                imvHome.setBackgroundResource(mIconUnSelectIds[0]);
                imvSearch.setBackgroundResource(mIconUnSelectIds[1]);
                imvOrder.setBackgroundResource(mIconUnSelectIds[2]);
                imvShop.setBackgroundResource(mIconUnSelectIds[4]);
                imvMine.setBackgroundResource(mIconSelectIds[3]);

                tvHome.setTextColor(color9d9d9d);
                tvSearch.setTextColor(color9d9d9d);
                tvOrder.setTextColor(color9d9d9d);
                tvShop.setTextColor(color9d9d9d);
                tvMine.setTextColor(color1d95f2);

                switchFragment(3);
                break;
        }
    }

    private void switchFragment(int position) {
        // Every existing fragment is hidden in the same transaction before the target is added or
        // shown, so only the chosen one is visible after the commit.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (position) {
            case 0:
                // On first use the fragment is created and added under a tag. Later uses only show
                // the kept instance, so hide and show keep it alive across tab switches.
                if (receivablesFragment == null) {
                    receivablesFragment = ReceivablesFragment.getInstance();
                    transaction.add(R.id.fl_container, receivablesFragment, "receivables");
                } else {
                    transaction.show(receivablesFragment);
                }
                break;
            case 1:
                if (transactionFragment == null) {
                    transactionFragment = TransactionFragment.getInstance();
                    transaction.add(R.id.fl_container, transactionFragment, "transaction");
                } else {
                    transaction.show(transactionFragment);
                }
                break;
            case 2:
                if (reconciliationFragment == null) {
                    reconciliationFragment = ReconciliationFragment.getInstance();
                    transaction.add(R.id.fl_container, reconciliationFragment, "reconciliation");
                } else {
                    transaction.show(reconciliationFragment);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = MineFragment.getInstance();
                    transaction.add(R.id.fl_container, mineFragment, "mine");
                } else {
                    transaction.show(mineFragment);
                }
                break;
            case 4:
                if (shopMallFragment == null) {
                    shopMallFragment = ShopMallFragment.getInstance();
                    transaction.add(R.id.fl_container, shopMallFragment, "shopmalls");
                } else {
                    transaction.show(shopMallFragment);
                }
                break;
        }
        // commitAllowingStateLoss does not throw if called after state has been saved, but a
        // change committed that late may be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The null checks skip tabs that have never been opened.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (receivablesFragment != null) {
            transaction.hide(receivablesFragment);
        }
        if (transactionFragment != null) {
            transaction.hide(transactionFragment);
        }
        if (reconciliationFragment != null) {
            transaction.hide(reconciliationFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (shopMallFragment != null) {
            transaction.hide(shopMallFragment);
        }

    }


}
