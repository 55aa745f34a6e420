/*
 * Connects the event-list screen's views to EventActivity fields and sends taps on the title bar's
 * next and back views to the activity's onClick. The constructor must run on the UI thread after
 * the layout exists. unbind clears the fields and listeners and may be called only once.
 */
package com.first.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of EventActivity and routes its clicks.
 */
public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  private View view_top_back_bg;

  private View view_top_bar_next;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    // Relies on setContentView having run already, since lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    // This view is kept both as an activity field and here, because it is clickable and unbind
    // must detach its listener.
    view = Utils.findRequiredView(source, R.id.top_bar_next, "field 'top_bar_next' and method 'onClick'");
    target.top_bar_next = Utils.castView(view, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    view_top_bar_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id in the layout, so a change to either must keep
    // R.id.rcv_event paired with the rcv field.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_event, "field 'rcv'", AutoLoadRecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // Back has no field on the activity; this binding holds its only reference.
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
    EventActivity target = this.target;
    // A second call throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.rcv = null;
    target.tv_no_data = null;

    // Listeners are removed so that debounced taps can't reach an activity whose fields are now
    // null.
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
    view_top_bar_next.setOnClickListener(null);
    view_top_bar_next = null;
  }
}
