/*
 * Binds MarketWebActivity's title bar texts and web view, and routes clicks on the back area to
 * the activity's onClick. The one-argument constructor searches the window's decor view, so it
 * finds the views only after the activity's content has been set. unbind nulls the three fields,
 * removes the back listener and refuses to run twice.
 */
package com.calderia.spupool.index.activity;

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
 * Binds the views of MarketWebActivity and routes its clicks.
 */
public class MarketWebActivity_ViewBinding implements Unbinder {
  private MarketWebActivity target;

  private View view_top_back_bg;

  @UiThread
  public MarketWebActivity_ViewBinding(MarketWebActivity target) {
    // The decor view is the root of the whole window, so ids added by setContentView are found
    // below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketWebActivity_ViewBinding(final MarketWebActivity target, View source) {
    this.target = target;

    View view;
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Only a listener is needed here; the activity has no field for the back area, so the view is
    // held locally for unbind.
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
    MarketWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar_next = null;
    target.topbar_title = null;
    target.webView = null;

    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
