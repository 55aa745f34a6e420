/*
 * Binds four PerformanceRecordActivity fields by id and attaches one debounced listener, on
 * top_back_bg, that calls the activity's onViewClicked(View). The activity has no field for that
 * view, so view_top_back_bg keeps it for unbind. unbind nulls the four fields, detaches the
 * listener, and can run only once.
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
 * Binds the views of PerformanceRecordActivity and routes its clicks.
 */
public class PerformanceRecordActivity_ViewBinding implements Unbinder {
  private PerformanceRecordActivity target;

  /**
   * The only handle on top_back_bg; unbind removes its listener and then nulls it.
   */
  private View view_top_back_bg;

  @UiThread
  public PerformanceRecordActivity_ViewBinding(PerformanceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceRecordActivity_ViewBinding(final PerformanceRecordActivity target, View source) {
    this.target = target;

    View view;
    // noData is typed as a TextView here. Each required lookup throws IllegalStateException if the
    // id is missing or the class differs.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LoadListView.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onViewClicked'");
    view_top_back_bg = view;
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
    PerformanceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.top_bar_next = null;
    target.topbar_title = null;
    target.listview = null;

    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
