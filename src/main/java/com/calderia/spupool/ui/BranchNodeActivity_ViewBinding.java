/*
 * Connects BranchNodeActivity's layout to four fields, one of them a LoadListView, and sends
 * clicks on two views that have no fields to onViewClicked(View), which must tell them apart by
 * the view passed in. The constructor does every lookup at once and throws if a view is missing or
 * of the wrong class. unbind removes both listeners and nulls the fields, and may be called only
 * once.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.myview.LoadListView;

/**
 * Binds the views of BranchNodeActivity and routes its clicks.
 */
public class BranchNodeActivity_ViewBinding implements Unbinder {
  private BranchNodeActivity target;

  /**
   * Held only here, since the activity has no field for these click targets; unbind needs them to
   * remove the listeners.
   */
  private View view_top_back_bg;

  private View view_rightText;

  @UiThread
  public BranchNodeActivity_ViewBinding(BranchNodeActivity target) {
    // Searches the whole window, so it must be called after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchNodeActivity_ViewBinding(final BranchNodeActivity target, View source) {
    this.target = target;

    View view;
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    // listview must be a LoadListView in the layout, or findRequiredViewAsType throws naming the
    // field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LoadListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onViewClicked'");
    view_top_back_bg = view;
    // Debounced, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same handler serves both views; rightText is the second of the two.
    view = Utils.findRequiredView(source, R.id.rightText, "method 'onViewClicked'");
    view_rightText = view;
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
    BranchNodeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar_next = null;
    target.topbar_title = null;
    target.listview = null;
    target.noData = null;

    // Listeners go before the references, as each captures the activity.
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
    view_rightText.setOnClickListener(null);
    view_rightText = null;
  }
}
