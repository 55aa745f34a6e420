/*
 * Uses ButterKnife's Utils to find the detail screen's required views by id and assign them to the
 * activity's fields. Clicks on top_back_bg go to target.onClick through a debounced listener.
 * unbind reverses this once, clearing the fields and the listener.
 */
package com.calderia.spupool.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of DealDetailActivity and routes its clicks.
 */
public class DealDetailActivity_ViewBinding implements Unbinder {
  private DealDetailActivity target;

  private View view_top_back_bg;

  @UiThread
  public DealDetailActivity_ViewBinding(DealDetailActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealDetailActivity_ViewBinding(final DealDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is not in the layout.
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.uidTv = Utils.findRequiredViewAsType(source, R.id.uid_tv, "field 'uidTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.coinTypeTv = Utils.findRequiredViewAsType(source, R.id.coin_type_tv, "field 'coinTypeTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    // The only view with a listener; it has no field of its own.
    view_top_back_bg = view;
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
    DealDetailActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar_next = null;
    target.topbar_title = null;
    target.back = null;
    target.idTv = null;
    target.uidTv = null;
    target.nameTv = null;
    target.coinTypeTv = null;
    target.countTv = null;
    target.stateTv = null;
    target.timeTv = null;

    // Clearing the listener releases the anonymous listener's reference to the activity.
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
