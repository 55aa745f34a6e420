/*
 * Binds MessageActivity's fields from the given root view by id and sends clicks on back_ll and
 * top_back_bg to its onViewClicked(View). The constructor must run before the activity uses any of
 * these fields. unbind clears them and both listeners; a second unbind throws because the stored
 * target is nulled first. top_back_bg has no field on the activity, so view_top_back_bg is the
 * only reference to it.
 */
package com.calderia.spupool.ui;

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

/**
 * Binds the views of MessageActivity and routes its clicks.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view_back_ll;

  private View view_top_back_bg;

  /**
   * Uses the decor view as the root, so ids are searched across the whole window.
   */
  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id not found, or found with a different view class, throws IllegalStateException carrying
   * the quoted description.
   */
  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view_back_ll = view;
    // Debounced: a second click that arrives before the first has been released on the main thread
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onViewClicked'");
    view_top_back_bg = view;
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
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.topbar_title = null;
    target.top_bar_next = null;
    target.noData = null;
    target.listview = null;
    target.contentLl = null;

    view_back_ll.setOnClickListener(null);
    view_back_ll = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
