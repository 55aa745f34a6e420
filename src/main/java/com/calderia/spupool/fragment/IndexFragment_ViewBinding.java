/*
 * Connects IndexFragment's coinTypeTv field to its layout and sends clicks on four views to
 * onViewClicked, undoing both in unbind, which may run only once.
 */
package com.calderia.spupool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of IndexFragment and routes its clicks.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  private View view_add_assert_iv;

  private View view_linear_cloud;

  private View view_linear_physical;

  private View view_linear_gpu;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // Only coinTypeTv becomes a field; the four clickable views reach the fragment only as the
    // view passed to onViewClicked.
    target.coinTypeTv = Utils.findRequiredViewAsType(source, R.id.coin_type_tv, "field 'coinTypeTv'", TextView.class);
    // Each click source is saved in a view_ field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.add_assert_iv, "method 'onViewClicked'");
    view_add_assert_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_cloud, "method 'onViewClicked'");
    view_linear_cloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_physical, "method 'onViewClicked'");
    view_linear_physical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_gpu, "method 'onViewClicked'");
    view_linear_gpu = view;
    // All four listeners call the same onViewClicked, so that method must branch on the clicked
    // view's id.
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
    IndexFragment target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinTypeTv = null;

    // Detaching the listeners drops their hold on the fragment through target.
    view_add_assert_iv.setOnClickListener(null);
    view_add_assert_iv = null;
    view_linear_cloud.setOnClickListener(null);
    view_linear_cloud = null;
    view_linear_physical.setOnClickListener(null);
    view_linear_physical = null;
    view_linear_gpu.setOnClickListener(null);
    view_linear_gpu = null;
  }
}
