/*
 * Wires EventDetailActivity's annotated fields and click handler. The constructor looks up each
 * required view by ID inside the source view, assigns it to the matching activity field, and
 * attaches click listeners on the back and confirm views that forward to onClick. The
 * single-argument constructor uses the window's decor view as the source. unbind undoes this by
 * nulling the fields and detaching both listeners, and throws if the bindings were already
 * cleared.
 */
package com.first.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks bindings that were already released.
   */
  private EventDetailActivity target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view2131297843;

  /**
   * Kept so unbind can remove the confirm view's click listener.
   */
  private View view2131297982;

  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    // Searching from the decor view lets every ID in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the ID is missing or the view has another type, and the quoted field
    // name is used in that error.
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", TextView.class);
    target.tv_event_agree = Utils.findRequiredViewAsType(source, R.id.tv_event_agree, "field 'tv_event_agree'", TextView.class);
    target.tv_event_sign_time = Utils.findRequiredViewAsType(source, R.id.tv_event_sign_time, "field 'tv_event_sign_time'", TextView.class);
    target.tv_event_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_event_begin_time, "field 'tv_event_begin_time'", TextView.class);
    target.tv_event_lucky_time = Utils.findRequiredViewAsType(source, R.id.tv_event_lucky_time, "field 'tv_event_lucky_time'", TextView.class);
    target.img_detail_cover = Utils.findRequiredViewAsType(source, R.id.img_detail_cover, "field 'img_detail_cover'", ImageView.class);
    target.img_event_content = Utils.findRequiredViewAsType(source, R.id.img_event_content, "field 'img_event_content'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view2131297843 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, so a quick
    // double tap on confirm does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_event_ok, "method 'onClick'");
    view2131297982 = view;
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
    EventDetailActivity target = this.target;
    // A second unbind fails here instead of nulling fields that may already be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.tv_event_title = null;
    target.tv_event_agree = null;
    target.tv_event_sign_time = null;
    target.tv_event_begin_time = null;
    target.tv_event_lucky_time = null;
    target.img_detail_cover = null;
    target.img_event_content = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners after unbind.
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
  }
}
