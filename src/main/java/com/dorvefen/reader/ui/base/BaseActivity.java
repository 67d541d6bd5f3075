/*
 * Base for the app's screens. onCreate sets the layout, binds ButterKnife views and registers with
 * AppManager, then calls the subclass hooks in order: getIntent, initView, initData, initListener.
 * An optional iv_back view finishes the screen and is shown or hidden from isShowBack on each
 * start. It also offers toast, navigation, keyboard and a single lazily built loading dialog.
 * onDestroy undoes the binding, the EventBus registration and the AppManager entry.
 */
package com.dorvefen.reader.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvefen.reader.R;
import com.qixiang.baselibs.app.AppManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Set to this in onCreate, so it is null before then.
     */
    public Activity mActivity;
    /**
     * Subclasses change it before onStart to hide the back view.
     */
    protected boolean isShowBack = true;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        mActivity = this;
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        // initData runs before initListener, so anything started in initData cannot count on the
        // listeners being set yet.
        getIntent(getIntent());
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void getIntent(Intent intent);

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected void setToolBarTitle(String title) {
        TextView tvTitle = findViewById(R.id.toolbar_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    protected TextView getLeftToolBarTitle() {
        return findViewById(R.id.toolbar_leftTitle);
    }

    /**
     * Opt-in: only screens that call this are registered, and the isRegistered check makes repeat
     * calls harmless.
     */
    protected void setUseEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    protected void hideKeyboard() {
        // peekDecorView returns null if the window has no decor yet, and then nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // No dialog is shown on a finishing activity, and one already showing is not shown again.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        hideLoadingDialog();
        super.onDestroy();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getInstance().removeActivity(this);
    }
}
