/*
 * Fills ProtocolActivity's title-bar text views and WebView from a root view and routes
 * top_back_bg clicks to the activity's onClick(View). All setup happens in the constructor. unbind
 * nulls the three fields, removes the single listener, and refuses a second call by checking the
 * cleared target.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of ProtocolActivity and routes its clicks.
 */
public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View view_top_back_bg;

  /**
   * Searches the whole window through the decor view.
   */
  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Registered by method only, so a missing R.id.top_back_bg fails with a message naming onClick
    // rather than a field.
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
    ProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar_next = null;
    target.topbar_title = null;
    target.webView = null;

    // Removing the listener drops its captured reference to the activity.
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
