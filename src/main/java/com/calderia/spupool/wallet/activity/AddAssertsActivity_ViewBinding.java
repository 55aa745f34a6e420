/*
 * Connects AddAssertsActivity to its layout. The constructor finds each required view by id,
 * stores it in the matching activity field, and wires the top_back_bg view to onViewClicked
 * through a DebouncingOnClickListener. unbind reverses this by clearing the fields and the
 * listener, and it may run only once for each binding.
 */
package com.calderia.spupool.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class AddAssertsActivity_ViewBinding implements Unbinder {
  private AddAssertsActivity target;

  private View topBackBgView;

  @UiThread
  public AddAssertsActivity_ViewBinding(AddAssertsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAssertsActivity_ViewBinding(final AddAssertsActivity target, View source) {
    this.target = target;

    View view;
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // The view is kept in topBackBgView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onViewClicked'");
    topBackBgView = view;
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
    AddAssertsActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.rightText = null;
    target.listview = null;
    target.noData = null;
    target.topbar_title = null;
    target.top_bar_next = null;

    topBackBgView.setOnClickListener(null);
    topBackBgView = null;
  }
}
