/*
 * Binds the super node screen: a LoadListView, a no-data TextView and the title become activity
 * fields. Debounced clicks on top_bar_next and top_back_bg both go to onViewClicked(View). The
 * constructor does all the work, and unbind clears the fields and listeners, throwing if it is
 * called twice.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.myview.LoadListView;

/**
 * Binds the views of SuperNodeActivity and routes its clicks.
 */
public class SuperNodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private SuperNodeActivity target;

  private View view_top_back_bg;

  private View view_top_bar_next;

  /**
   * Searches ids in the window's decor view, so the content view must be set first.
   */
  @UiThread
  public SuperNodeActivity_ViewBinding(SuperNodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperNodeActivity_ViewBinding(final SuperNodeActivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LoadListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    // top_bar_next is both a field and a click source, so it is kept in the activity and in
    // view_top_bar_next for unbind.
    view = Utils.findRequiredView(source, R.id.top_bar_next, "field 'top_bar_next' and method 'onViewClicked'");
    target.top_bar_next = Utils.castView(view, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    view_top_bar_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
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
    SuperNodeActivity target = this.target;
    // target is already null after a first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.noData = null;
    target.top_bar_next = null;
    target.topbar_title = null;

    // Listeners capture target, so they are detached to drop the views' reference to the activity.
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
    view_top_bar_next.setOnClickListener(null);
    view_top_bar_next = null;
  }
}
