/*
 * Binds MyMiningActivity's six view fields from a source view and sends clicks on the back and add
 * views to the activity's onViewClicked through debouncing listeners. The two clickable views are
 * also stored here so unbind can clear their listeners after it nulls the activity's fields;
 * unbind may run only once.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class MyMiningActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as released.
   */
  private MyMiningActivity target;

  private View backLlView;

  private View addAssertIvView;

  @UiThread
  public MyMiningActivity_ViewBinding(MyMiningActivity target) {
    // Looks views up from the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMiningActivity_ViewBinding(final MyMiningActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up, casts to ImageView and stores the add view, then forwards its clicks to the same
    // onViewClicked as the back view.
    view = Utils.findRequiredView(source, R.id.add_assert_iv, "field 'addAssertIv' and method 'onViewClicked'");
    target.addAssertIv = Utils.castView(view, R.id.add_assert_iv, "field 'addAssertIv'", ImageView.class);
    addAssertIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, count and no-data views need no click handler, so each is looked up and
    // type-checked in one call.
    target.miningNumTv = Utils.findRequiredViewAsType(source, R.id.mining_num_tv, "field 'miningNumTv'", TextView.class);
    target.recyclerviewHorizontal = Utils.findRequiredViewAsType(source, R.id.recyclerview_horizontal, "field 'recyclerviewHorizontal'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.listLl = Utils.findRequiredViewAsType(source, R.id.list_ll, "field 'listLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMiningActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.addAssertIv = null;
    target.miningNumTv = null;
    target.recyclerviewHorizontal = null;
    target.noData = null;
    target.listLl = null;

    // The stored views are used to drop their listeners, which each hold the activity through the
    // captured target.
    backLlView.setOnClickListener(null);
    backLlView = null;
    addAssertIvView.setOnClickListener(null);
    addAssertIvView = null;
  }
}
