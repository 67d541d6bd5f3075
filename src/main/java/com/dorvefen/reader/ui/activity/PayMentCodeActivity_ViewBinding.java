/*
 * Binds PayMentCodeActivity's single QR image view for ButterKnife. No click listeners are
 * attached, so unbind only nulls the activity's field and marks the binding cleared.
 */
package com.dorvefen.reader.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class PayMentCodeActivity_ViewBinding implements Unbinder {
  private PayMentCodeActivity target;

  @UiThread
  public PayMentCodeActivity_ViewBinding(PayMentCodeActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMentCodeActivity_ViewBinding(PayMentCodeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView.
    target.imvPayQrcode = Utils.findRequiredViewAsType(source, R.id.imv_pay_qrcode, "field 'imvPayQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMentCodeActivity target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPayQrcode = null;
  }
}
