/*
 * Connects CommonNoDataActivity's layout to its title text and back container, and sends clicks on
 * the back container to onViewClicked(View). unbind detaches that listener and nulls both fields,
 * and throws if it is called again.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of CommonNoDataActivity and routes its clicks.
 */
public class CommonNoDataActivity_ViewBinding implements Unbinder {
  private CommonNoDataActivity target;

  private View view_back;

  @UiThread
  public CommonNoDataActivity_ViewBinding(CommonNoDataActivity target) {
    // Binds against the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonNoDataActivity_ViewBinding(final CommonNoDataActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // Here the back ID must be a LinearLayout, while SetActivity binds the same ID as an
    // ImageView, so each screen's own layout decides what back is.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view_back = view;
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
    CommonNoDataActivity target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.back = null;

    // The listener is removed before the reference is dropped, since it captures the activity.
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
