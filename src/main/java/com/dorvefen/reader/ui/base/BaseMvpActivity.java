/*
 * Adds an MVP presenter to BaseActivity. The presenter is created and attached before the base
 * onCreate runs the subclass hooks. Loading calls go to the base dialog, and the presenter is
 * detached before the base teardown.
 */
package com.dorvefen.reader.ui.base;

import android.os.Bundle;

import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.mvp.IView;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IView {

    protected P mPresenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter must exist before getIntent(Intent) runs inside super.onCreate.
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
