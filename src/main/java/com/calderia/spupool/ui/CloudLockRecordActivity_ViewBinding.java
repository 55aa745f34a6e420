/*
 * Wires CloudLockRecordActivity's fields to views by id and sends clicks on the date area and the
 * back area to onViewClicked through debouncing listeners. unbind nulls those fields and removes
 * both listeners.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.myview.LoadListView;

public class CloudLockRecordActivity_ViewBinding implements Unbinder {
  private CloudLockRecordActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View view2131296973;

  private View view2131297843;

  @UiThread
  public CloudLockRecordActivity_ViewBinding(CloudLockRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudLockRecordActivity_ViewBinding(final CloudLockRecordActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // This view is both a field and a click target, so one lookup is cast for the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.linear_topbar_right, "field 'linear_topbar_right' and method 'onViewClicked'");
    target.linear_topbar_right = Utils.castView(view, R.id.linear_topbar_right, "field 'linear_topbar_right'", LinearLayout.class);
    view2131296973 = view;
    // The debouncing listener suppresses rapid repeat clicks before delegating to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.app_topbar_right = Utils.findRequiredViewAsType(source, R.id.app_topbar_right, "field 'app_topbar_right'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LoadListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    // The back area gets a click handler but no field, so its description names only the method.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onViewClicked'");
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudLockRecordActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.linear_topbar_right = null;
    target.app_topbar_right = null;
    target.listview = null;
    target.noData = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // target.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
  }
}
