/*
 * Callbacks that presenters and observers use to report errors and loading.
 */
package com.qixiang.baselibs.mvp;

public interface IView {

    void showError(String msg);

    void showLoading();

    void hideLoading();
}
