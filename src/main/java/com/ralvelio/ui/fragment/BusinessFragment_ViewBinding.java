/*
 * Binds BusinessFragment's grid into its field and routes clicks on img_class and img_car to the
 * fragment's onClick. Unlike the activity bindings, this class has only the two-argument
 * constructor, so the caller must pass the root view it inflated.
 */
package com.ralvelio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.NoScrollGridView;

/**
 * Binds the views of BusinessFragment and routes its clicks.
 */
public class BusinessFragment_ViewBinding implements Unbinder {
  private BusinessFragment target;

  private View view_img_class;

  private View view_img_car;

  @UiThread
  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.img_class, "method 'onClick'");
    view_img_class = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car, "method 'onClick'");
    view_img_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment target = this.target;
    // Throws on a second unbind, so each newly inflated fragment view needs a fresh binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;

    view_img_class.setOnClickListener(null);
    view_img_class = null;

    view_img_car.setOnClickListener(null);
    view_img_car = null;
  }
}
