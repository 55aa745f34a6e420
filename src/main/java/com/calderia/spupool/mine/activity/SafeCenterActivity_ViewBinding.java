/*
 * Binds SafeCenterActivity's title bar texts and its two password entries, and sends clicks on
 * those entries and on the back area to the activity's onClick. The two entries are stored in
 * activity fields as well as being click sources, while the back area only gets a listener. The
 * three clicked views are remembered here. unbind clears the activity's four fields, detaches the
 * three listeners and throws if run twice.
 */
package com.calderia.spupool.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of SafeCenterActivity and routes its clicks.
 */
public class SafeCenterActivity_ViewBinding implements Unbinder {
  private SafeCenterActivity target;

  /**
   * Held only for unbind, which removes this view's listener and then drops the reference.
   */
  private View view_login_psw_tv;

  private View view_deal_psw_tv;

  private View view_top_back_bg;

  @UiThread
  public SafeCenterActivity_ViewBinding(SafeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCenterActivity_ViewBinding(final SafeCenterActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // The lookup text names both the field and the method, so a missing login_psw_tv fails with a
    // message covering both.
    view = Utils.findRequiredView(source, R.id.login_psw_tv, "field 'loginPswTv' and method 'onClick'");
    target.loginPswTv = Utils.castView(view, R.id.login_psw_tv, "field 'loginPswTv'", TextView.class);
    view_login_psw_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_psw_tv, "field 'dealPswTv' and method 'onClick'");
    target.dealPswTv = Utils.castView(view, R.id.deal_psw_tv, "field 'dealPswTv'", TextView.class);
    view_deal_psw_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area gets a listener but no activity field, so view_top_back_bg is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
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
    SafeCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws before any view is touched.
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.loginPswTv = null;
    target.dealPswTv = null;
    // Detaching the listeners drops the references they hold to the activity.
    view_login_psw_tv.setOnClickListener(null);
    view_login_psw_tv = null;
    view_deal_psw_tv.setOnClickListener(null);
    view_deal_psw_tv = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
