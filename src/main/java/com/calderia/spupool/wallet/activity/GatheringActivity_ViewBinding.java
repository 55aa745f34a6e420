/*
 * Wires GatheringActivity's layout to its fields and click handler. The constructor looks up each
 * view under a root and stores typed references in the activity's fields. It attaches a debouncing
 * listener to five views, and each listener calls target.onClick with the clicked view. The views
 * that carry listeners are also kept here so unbind can detach them; unbind then clears every
 * activity field and may run only once.
 */
package com.calderia.spupool.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of GatheringActivity and routes its clicks.
 */
public class GatheringActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private GatheringActivity target;

  /**
   * This and the next four fields keep the clickable views so unbind can remove their listeners;
   * top_back_bg and copy are held only here, because the activity has no field for them.
   */
  private View view_qr_code;

  private View view_copy_rl;

  private View view_address_rl;

  private View view_top_back_bg;

  private View view_copy;

  @UiThread
  public GatheringActivity_ViewBinding(GatheringActivity target) {
    // Uses the window's decor view as the search root, so every required id must be somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatheringActivity_ViewBinding(final GatheringActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing or the view has
    // another type, so a layout change fails here at binding time instead of later.
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    // Found untyped first because the same view is both cast into the qrCode field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.qr_code, "field 'qrCode' and method 'onClick'");
    target.qrCode = Utils.castView(view, R.id.qr_code, "field 'qrCode'", ImageView.class);
    view_qr_code = view;
    // The debouncing listener drops a click that comes too soon after the previous one; every
    // clickable view here forwards to the single onClick, which must tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coinAddressTv = Utils.findRequiredViewAsType(source, R.id.coin_address_tv, "field 'coinAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_rl, "field 'copyRl' and method 'onClick'");
    target.copyRl = Utils.castView(view, R.id.copy_rl, "field 'copyRl'", RelativeLayout.class);
    view_copy_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", EditText.class);
    target.addressLine = Utils.findRequiredView(source, R.id.address_line, "field 'addressLine'");
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    view_address_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    // Bound for its click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view_top_back_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    view_copy = view;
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
    GatheringActivity target = this.target;
    // unbind is one-shot: a second call fails instead of quietly clearing references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches any later call.
    this.target = null;

    target.top_bar_next = null;
    target.topbar_title = null;
    target.qrCode = null;
    target.coinAddressTv = null;
    target.copyRl = null;
    target.countTv = null;
    target.addressLine = null;
    target.addressRl = null;
    target.accountTv = null;

    // Listeners are removed so a click delivered after unbind cannot reach the activity through
    // the captured target.
    view_qr_code.setOnClickListener(null);
    view_qr_code = null;
    view_copy_rl.setOnClickListener(null);
    view_copy_rl = null;
    view_address_rl.setOnClickListener(null);
    view_address_rl = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
    view_copy.setOnClickListener(null);
    view_copy = null;
  }
}
