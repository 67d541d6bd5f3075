/*
 * Assigns the activity's three bound views by id from a root view, and clears them again on
 * unbind.
 */
package com.dorvefen.reader.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class MemberInputMoneyActivity_ViewBinding implements Unbinder {
    private MemberInputMoneyActivity target;

    @UiThread
    public MemberInputMoneyActivity_ViewBinding(MemberInputMoneyActivity target) {
        // Searches the window's decor view, so the whole content of the activity is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberInputMoneyActivity_ViewBinding(MemberInputMoneyActivity target, View source) {
        this.target = target;

        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_calculator_result, "field 'tvResult'", TextView.class);
        target.orderMoney = Utils.findRequiredViewAsType(source, R.id.tv_calculator_order_money, "field 'orderMoney'", TextView.class);
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hor_scrollview, "field 'horizontalScrollView'", HorizontalScrollView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MemberInputMoneyActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResult = null;
        target.orderMoney = null;
        target.horizontalScrollView = null;

    }
}
