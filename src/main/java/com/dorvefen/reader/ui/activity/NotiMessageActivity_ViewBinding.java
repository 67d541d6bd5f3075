/*
 * Binds NotiMessageActivity's annotated fields to its layout for ButterKnife and routes clicks on
 * both tab rows to onClicked. The constructor fills all five fields and fails fast if any id is
 * missing or has the wrong type. It also keeps the two clickable rows in its own fields. unbind
 * nulls the activity's fields first and then detaches the listeners, after which the binding
 * cannot be used again.
 */
package com.dorvefen.reader.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class NotiMessageActivity_ViewBinding implements Unbinder {
  private NotiMessageActivity target;

  private View rlDoingMessageView;

  private View rlSystemMessageView;

  @UiThread
  public NotiMessageActivity_ViewBinding(NotiMessageActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotiMessageActivity_ViewBinding(final NotiMessageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and the description names both uses
    // in any missing-view error.
    view = Utils.findRequiredView(source, R.id.rl_doing_message, "field 'rlDoingMessage' and method 'onClicked'");
    // castView throws if the view found is not a RelativeLayout.
    target.rlDoingMessage = Utils.castView(view, R.id.rl_doing_message, "field 'rlDoingMessage'", RelativeLayout.class);
    // Kept separately from target.rlDoingMessage because unbind nulls the activity's field before
    // it clears the listeners.
    rlDoingMessageView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a rapid double
    // tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvDoingMessage = Utils.findRequiredViewAsType(source, R.id.tv_doing_message, "field 'tvDoingMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_system_message, "field 'rlSystemMessage' and method 'onClicked'");
    target.rlSystemMessage = Utils.castView(view, R.id.rl_system_message, "field 'rlSystemMessage'", RelativeLayout.class);
    rlSystemMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_system_message, "field 'tvSystemMessage'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared at once while the activity's fields are still
    // nulled through it.
    NotiMessageActivity target = this.target;
    // Calling unbind a second time throws, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDoingMessage = null;
    target.tvDoingMessage = null;
    target.rlSystemMessage = null;
    target.tvSystemMessage = null;
    target.mViewPager = null;

    rlDoingMessageView.setOnClickListener(null);
    rlDoingMessageView = null;
    rlSystemMessageView.setOnClickListener(null);
    rlSystemMessageView = null;
  }
}
