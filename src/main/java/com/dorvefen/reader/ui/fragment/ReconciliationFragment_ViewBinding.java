/*
 * Connects ReconciliationFragment's annotated fields and click handler to the views inside a given
 * root view, and undoes that link in unbind. The constructor looks up each view by id and assigns
 * it straight into the fragment's fields, then attaches one click listener per clickable
 * container, each forwarding to onClicked. The containers are kept in fields so unbind can detach
 * their listeners later. Unbind works once per binding, and after it the fragment's view fields
 * are null.
 */
package com.dorvefen.reader.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvefen.reader.R;

public class ReconciliationFragment_ViewBinding implements Unbinder {
  private ReconciliationFragment target;

  /**
   * Clickable containers, kept only so unbind can remove their listeners.
   */
  private View view2131296704;

  private View view2131296705;

  private View view2131296751;

  private View view2131296717;

  @UiThread
  public ReconciliationFragment_ViewBinding(final ReconciliationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, naming the
    // field in the message, so a layout change fails at bind time rather than on first use.
    target.panelTop = Utils.findRequiredViewAsType(source, R.id.panel_top, "field 'panelTop'", RelativeLayout.class);
    target.tv_an_day = Utils.findRequiredViewAsType(source, R.id.tv_an_day, "field 'tv_an_day'", TextView.class);
    target.tv_an_month = Utils.findRequiredViewAsType(source, R.id.tv_an_month, "field 'tv_an_month'", TextView.class);
    target.tv_start_dayOrMouth = Utils.findRequiredViewAsType(source, R.id.tv_start_dayOrMouth, "field 'tv_start_dayOrMouth'", TextView.class);
    target.tv_serch_time = Utils.findRequiredViewAsType(source, R.id.tv_serch_time, "field 'tv_serch_time'", TextView.class);
    target.tv_jianju_time = Utils.findRequiredViewAsType(source, R.id.tv_jianju_time, "field 'tv_jianju_time'", TextView.class);
    target.tv_end_dayOrMouth = Utils.findRequiredViewAsType(source, R.id.tv_end_dayOrMouth, "field 'tv_end_dayOrMouth'", TextView.class);
    target.view_an_day = Utils.findRequiredView(source, R.id.view_an_day, "field 'view_an_day'");
    target.view_an_month = Utils.findRequiredView(source, R.id.view_an_month, "field 'view_an_month'");
    view = Utils.findRequiredView(source, R.id.rl_an_day, "method 'onClicked'");
    view2131296704 = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_an_month, "method 'onClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_dayOrMouth, "method 'onClicked'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_dayOrMouth, "method 'onClicked'");
    view2131296717 = view;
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
    ReconciliationFragment target = this.target;
    // A second call throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelTop = null;
    target.tv_an_day = null;
    target.tv_an_month = null;
    target.tv_start_dayOrMouth = null;
    target.tv_serch_time = null;
    target.tv_jianju_time = null;
    target.tv_end_dayOrMouth = null;
    target.view_an_day = null;
    target.view_an_month = null;

    // Listeners are removed before the references are dropped, so the containers no longer call
    // into the fragment.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
  }
}
