/*
 * Binds IdCardAuthenticationActivity's two title bar texts, the front and back image views, the
 * next button and the back area. The two images and the next button are stored into activity
 * fields and also made clickable, while the back area only gets a listener. All four clicks land
 * in the activity's single onClick. Each clickable view is remembered here so unbind can detach it
 * after clearing the activity's fields.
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
import com.calderia.spupool.myview.MyImageView;

/**
 * Binds the views of IdCardAuthenticationActivity and routes its clicks.
 */
public class IdCardAuthenticationActivity_ViewBinding implements Unbinder {
  private IdCardAuthenticationActivity target;

  private View view_top_back_bg;

  private View view_next_tv;

  private View view_front_iv;

  private View view_verso_iv;

  @UiThread
  public IdCardAuthenticationActivity_ViewBinding(IdCardAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardAuthenticationActivity_ViewBinding(final IdCardAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // One lookup serves both the field and the listener, and the quoted text names both uses so a
    // failure message points at each.
    view = Utils.findRequiredView(source, R.id.front_iv, "field 'frontIv' and method 'onClick'");
    // castView checks the found view against MyImageView and throws, naming this field, when the
    // layout supplies another class.
    target.frontIv = Utils.castView(view, R.id.front_iv, "field 'frontIv'", MyImageView.class);
    view_front_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verso_iv, "field 'versoIv' and method 'onClick'");
    target.versoIv = Utils.castView(view, R.id.verso_iv, "field 'versoIv'", MyImageView.class);
    view_verso_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view_next_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    IdCardAuthenticationActivity target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.frontIv = null;
    target.versoIv = null;
    target.nextTv = null;

    // Listeners are removed in a different order than they were added; each view is handled on its
    // own, so the order has no effect.
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
    view_next_tv.setOnClickListener(null);
    view_next_tv = null;
    view_front_iv.setOnClickListener(null);
    view_front_iv = null;
    view_verso_iv.setOnClickListener(null);
    view_verso_iv = null;
  }
}
