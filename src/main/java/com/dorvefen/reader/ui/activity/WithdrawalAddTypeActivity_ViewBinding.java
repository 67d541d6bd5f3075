/*
 * Connects WithdrawalAddTypeActivity's annotated fields and its click handler to views in a layout
 * tree. The constructor looks up both EditTexts and the save view, and forwards save clicks to
 * onViewClicked. unbind reverses this by clearing the fields and the listener, and it may run only
 * once.
 */
package com.dorvefen.reader.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class WithdrawalAddTypeActivity_ViewBinding implements Unbinder {
  private WithdrawalAddTypeActivity target;

  private View saveView;

  @UiThread
  public WithdrawalAddTypeActivity_ViewBinding(WithdrawalAddTypeActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalAddTypeActivity_ViewBinding(final WithdrawalAddTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field if the id is missing or
    // the view has another type.
    target.editAliAccount = Utils.findRequiredViewAsType(source, R.id.edit_ali_account, "field 'editAliAccount'", EditText.class);
    target.editAliName = Utils.findRequiredViewAsType(source, R.id.edit_ali_name, "field 'editAliName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    // The save view is kept so that unbind can detach its listener later.
    saveView = view;
    // DebouncingOnClickListener drops a repeated click that arrives right after the previous one,
    // which prevents double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalAddTypeActivity target = this.target;
    // A second call to unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAliAccount = null;
    target.editAliName = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
