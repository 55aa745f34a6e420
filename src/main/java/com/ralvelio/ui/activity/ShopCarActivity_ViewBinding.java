/*
 * Butter Knife binding for ShopCarActivity: the constructor finds the title, edit label and list
 * views under a root view and routes back-button clicks to onClick. unbind clears the same
 * references and the listener.
 */
package com.ralvelio.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  private View view2131297843;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must hold all three views.
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view2131297843 = view;
    // Debounced listener: a click that comes before the previous one has been handled is dropped,
    // so finish is not triggered twice by a quick double tap.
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
    ShopCarActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.rcv = null;

    // Removing the listener drops the anonymous listener's hold on target.
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
  }
}
