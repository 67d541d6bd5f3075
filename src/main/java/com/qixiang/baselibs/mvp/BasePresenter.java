/*
 * Holds a view, the view's lifecycle provider if it has one, and a lazily created model for MVP
 * screens. getView and getLifecycleProvider return null until attachView runs. Calling attachView
 * also creates the model. detachView clears the view and provider but keeps the model.
 */
package com.qixiang.baselibs.mvp;

import com.trello.rxlifecycle2.LifecycleProvider;

public abstract class BasePresenter<M extends IModel, V extends IView> {

    private M mModel;
    private V mView;
    private LifecycleProvider mProvider;

    public BasePresenter() {
    }

    protected abstract M createModel();

    public M getModel() {
        if (mModel == null) {
            mModel = createModel();
        }
        return mModel;
    }

    public V getView() {
        return mView;
    }

    protected LifecycleProvider getLifecycleProvider() {
        return mProvider;
    }

    public void attachView(V view) {
        mView = view;
        if (view instanceof LifecycleProvider) {
            mProvider = (LifecycleProvider) view;
        }
        getModel();
    }

    public void detachView() {
        mView = null;
        mProvider = null;
    }
}
