/*
 * Connects MyRechargeActivity to its layout for ButterKnife. The constructor looks up the merchant
 * coupon row and attaches a debouncing click listener that calls the activity's onClicked. unbind
 * detaches that listener and drops both references. The row reference is kept only so unbind can
 * clear its listener.
 */
package com.dorvefen.reader.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class MyRechargeActivity_ViewBinding implements Unbinder {
  private MyRechargeActivity target;

  private View rlMerchantCoupon;

  @UiThread
  public MyRechargeActivity_ViewBinding(MyRechargeActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRechargeActivity_ViewBinding(final MyRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.rl_merchant_coupon, "method 'onClicked'");
    rlMerchantCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws instead of passing silently, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlMerchantCoupon.setOnClickListener(null);
    rlMerchantCoupon = null;
  }
}
