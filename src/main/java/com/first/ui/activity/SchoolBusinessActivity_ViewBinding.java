/*
 * Looks up five text views and four clickable views under a root view, stores the text views in
 * the activity's fields and routes every click to the activity's single onClick. The one-argument
 * constructor passes the window's decor view as that root, so the activity's content view must
 * already be set. Each clickable view is also kept in a private field so that unbind can detach
 * its listener later. unbind clears the fields and listeners once, and a second call throws.
 */
package com.first.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of SchoolBusinessActivity and routes its clicks.
 */
public class SchoolBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null and relies on that to
   * reject a repeat call.
   */
  private SchoolBusinessActivity target;

  private View view_top_back_bg;

  private View view_rel_top_second;

  private View view_rel_top_first;

  private View view_rel_top_three;

  @UiThread
  public SchoolBusinessActivity_ViewBinding(SchoolBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolBusinessActivity_ViewBinding(final SchoolBusinessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not a TextView, and the description string appears in that error.
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // The field names and layout ids differ here: tv_tab_mytask, tv_tab_task and tv_tab_histask
    // come from myevent_top_wait, myevent_top_goon and myevent_top_history.
    target.tv_tab_mytask = Utils.findRequiredViewAsType(source, R.id.myevent_top_wait, "field 'tv_tab_mytask'", TextView.class);
    target.tv_tab_task = Utils.findRequiredViewAsType(source, R.id.myevent_top_goon, "field 'tv_tab_task'", TextView.class);
    target.tv_tab_histask = Utils.findRequiredViewAsType(source, R.id.myevent_top_history, "field 'tv_tab_histask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view_top_back_bg = view;
    // All four listeners call the same onClick, so the activity can tell the sources apart only by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_top_second, "method 'onClick'");
    view_rel_top_second = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_top_first, "method 'onClick'");
    view_rel_top_first = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_top_three, "method 'onClick'");
    view_rel_top_three = view;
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
    SchoolBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.tv_tab_mytask = null;
    target.tv_tab_task = null;
    target.tv_tab_histask = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity through the captured final target.
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
    view_rel_top_second.setOnClickListener(null);
    view_rel_top_second = null;
    view_rel_top_first.setOnClickListener(null);
    view_rel_top_first = null;
    view_rel_top_three.setOnClickListener(null);
    view_rel_top_three = null;
  }
}
