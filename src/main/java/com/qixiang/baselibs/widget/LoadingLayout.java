/*
 * A FrameLayout that, once inflated, takes its first child as the content and adds a spinner, an
 * empty-state text and an error text above it. The four show methods make exactly one of these
 * visible and hide the rest. Only the error text takes a click listener, for retrying.
 */
package com.qixiang.baselibs.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Wraps its first child (the content) with loading, empty and error states. */
public class LoadingLayout extends FrameLayout {

    private View contentView;
    private final View loadingView;
    private final TextView emptyView;
    private final TextView errorView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        emptyView = createText(context, "暂无数据");
        errorView = createText(context, "加载失败，点击重试");
    }

    private TextView createText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This must run before the three addView calls, because they add views after index 0. With
        // no inflated child this is null, and show then leaves the content alone.
        contentView = getChildAt(0);
        // Added after the content, so it draws above it. The spinner keeps its own size and is
        // centred, while the two texts fill the layout.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showContent();
    }

    /**
     * When contentView is null, showContent hides all three state views, so nothing is visible.
     */
    private void show(View shown) {
        if (contentView != null) {
            contentView.setVisibility(shown == contentView ? VISIBLE : GONE);
        }
        loadingView.setVisibility(shown == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(shown == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(shown == errorView ? VISIBLE : GONE);
    }

    public void showContent() {
        show(contentView);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void setRetryListener(View.OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }
}
