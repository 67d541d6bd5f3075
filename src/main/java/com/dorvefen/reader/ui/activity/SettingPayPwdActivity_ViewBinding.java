/*
 * Connects SettingPayPwdActivity to its layout. The two password EditTexts go into the activity's
 * fields, and a tap on tv_submit goes to onViewClicked through a DebouncingOnClickListener. unbind
 * reverses all of this, and a second call throws.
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

public class SettingPayPwdActivity_ViewBinding implements Unbinder {
  private SettingPayPwdActivity target;

  private View tvSubmitView;

  @UiThread
  public SettingPayPwdActivity_ViewBinding(SettingPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPwdActivity_ViewBinding(final SettingPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up each view by id and casts it to EditText. The string names
    // the field, for use in the error message.
    target.etOnePwd = Utils.findRequiredViewAsType(source, R.id.et_one_pwd, "field 'etOnePwd'", EditText.class);
    target.etSecPwd = Utils.findRequiredViewAsType(source, R.id.et_sec_pwd, "field 'etSecPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    // target is copied to a local before this.target is cleared. That lets the activity's fields
    // still be set to null below.
    SettingPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOnePwd = null;
    target.etSecPwd = null;

    // The listener is removed so that the submit view no longer calls back into the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
