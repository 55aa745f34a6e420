/*
 * Connects LockRecordActivity's annotated fields to views found by id under a root view and sends
 * clicks on back_ll to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the activity window's decor view as that root. unbind nulls the four fields and removes the
 * click listener, and a second call throws.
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

public class LockRecordActivity_ViewBinding implements Unbinder {
  private LockRecordActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view2131296364;

  @UiThread
  public LockRecordActivity_ViewBinding(LockRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockRecordActivity_ViewBinding(final LockRecordActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent; the message names the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296364 = view;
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
    LockRecordActivity target = this.target;
    // target is nulled on the first call, so this check rejects a repeated unbind.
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
