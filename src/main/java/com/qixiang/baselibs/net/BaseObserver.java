/*
 * Observes server replies and shows the view's loading state from subscription until completion or
 * error. Status 200 goes to onSuccess. Any other status goes to onFailure with the server's
 * message and isNetError false. A thrown error goes to onFailure with isNetError true.
 */
package com.qixiang.baselibs.net;

import com.qixiang.baselibs.mvp.IView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<BaseHttpResult<T>> {

    private static final int SUCCESS = 200;

    protected final IView mBaseView;
    private final boolean mShowLoading;

    public BaseObserver(IView view) {
        this(view, true);
    }

    public BaseObserver(IView view, boolean showLoading) {
        mBaseView = view;
        mShowLoading = showLoading;
    }

    public abstract void onSuccess(BaseHttpResult<T> result);

    public abstract void onFailure(String errMsg, boolean isNetError, int status);

    @Override
    public void onSubscribe(Disposable d) {
        if (mShowLoading && mBaseView != null) {
            mBaseView.showLoading();
        }
    }

    @Override
    public void onNext(BaseHttpResult<T> result) {
        if (result.getStatus() == SUCCESS) {
            onSuccess(result);
        } else {
            onFailure(result.getMessage(), false, result.getStatus());
        }
    }

    @Override
    public void onError(Throwable e) {
        endLoading();
        // An HTTP error passes its response code; any other error, such as a lost connection,
        // reports -1.
        int code = e instanceof HttpException ? ((HttpException) e).code() : -1;
        String msg = e.getMessage() != null ? e.getMessage() : "网络异常，请稍后重试";
        onFailure(msg, true, code);
    }

    @Override
    public void onComplete() {
        endLoading();
    }

    private void endLoading() {
        if (mShowLoading && mBaseView != null) {
            mBaseView.hideLoading();
        }
    }
}
