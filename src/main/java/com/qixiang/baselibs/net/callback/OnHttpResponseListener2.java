/*
 * Failures of any kind go to the view's showError, when a view is set.
 */
package com.qixiang.baselibs.net.callback;

import com.google.gson.Gson;
import com.qixiang.baselibs.mvp.IView;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Hands the whole reply envelope on, converted by Gson to the subclass's T. */
public abstract class OnHttpResponseListener2<T> extends BaseObserver<Object> {

    public OnHttpResponseListener2(IView view) {
        super(view);
    }

    public abstract void onSuccess(T t);

    @Override
    public void onSuccess(BaseHttpResult<Object> result) {
        // Requires the runtime class to extend this class directly with a concrete type argument,
        // as new OnHttpResponseListener2<Foo>(view) { ... } does.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Gson gson = new Gson();
        // Round-trips the envelope through a JSON tree so its untyped data is mapped again into T.
        T t = gson.fromJson(gson.toJsonTree(result), type);
        onSuccess(t);
    }

    @Override
    public void onFailure(String errMsg, boolean isNetError, int status) {
        if (mBaseView != null) {
            mBaseView.showError(errMsg);
        }
    }
}
