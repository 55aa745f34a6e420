/*
 * Connects ServiceRechargeActivity's annotated fields to the views in its layout and sends clicks
 * on the back row to the activity's onViewClicked. unbind later clears the same fields and removes
 * that click listener.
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
import com.calderia.spupool.myview.LoadListView;

public class ServiceRechargeActivity_ViewBinding implements Unbinder {
  private ServiceRechargeActivity target;

  /**
   * Keeps the back row view so unbind can remove its click listener.
   */
  private View view2131296364;

  @UiThread
  public ServiceRechargeActivity_ViewBinding(ServiceRechargeActivity target) {
    // Uses the activity's decor view as the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRechargeActivity_ViewBinding(final ServiceRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is not found, so the layout
    // must contain every bound id.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296364 = view;
    // The debouncing listener passes each accepted click on to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LoadListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRechargeActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.centerText = null;
    target.listview = null;
    target.noData = null;

    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
