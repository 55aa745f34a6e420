/*
 * Connects SetActivity's layout to its fields and sends every click on seven views to the
 * activity's single onClick(View), so that method must tell the views apart by the one passed in.
 * The constructor looks up each view in the given root, stores it on the activity and keeps a
 * private reference to each clickable view. unbind later uses those references to detach the
 * listeners, then nulls the activity's fields. unbind may run only once after construction, since
 * a second call throws.
 */
package com.calderia.spupool.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of SetActivity and routes its clicks.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SetActivity target;

  /**
   * Each view_ field holds a view that has a click listener, so unbind can remove that listener;
   * top_back_bg is held only here, because the activity has no field for it.
   */
  private View view_back;

  private View view_version_rl;

  private View view_language_tv;

  private View view_exit_account_tv;

  private View view_communication_group_tv;

  private View view_push_tv;

  private View view_top_back_bg;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root, so every ID is searched in the whole window; the
    // activity's content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the ID is missing
    // from the layout, and the AsType and castView forms also throw when the view is of another
    // class, so a layout change shows up here at bind time rather than as a null later.
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    // For a view that is both a field and a click target, the view is fetched once untyped, then
    // cast for the field, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the current click
    // has been handled and the main thread has moved on, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_rl, "field 'versionRl' and method 'onClick'");
    target.versionRl = Utils.castView(view, R.id.version_rl, "field 'versionRl'", RelativeLayout.class);
    view_version_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.showVersionTip = Utils.findRequiredViewAsType(source, R.id.show_version_tip, "field 'showVersionTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.language_tv, "field 'languageTv' and method 'onClick'");
    target.languageTv = Utils.castView(view, R.id.language_tv, "field 'languageTv'", TextView.class);
    view_language_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_account_tv, "field 'exitAccountTv' and method 'onClick'");
    target.exitAccountTv = Utils.castView(view, R.id.exit_account_tv, "field 'exitAccountTv'", TextView.class);
    view_exit_account_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.communication_group_tv, "field 'communicationGroupTv' and method 'onClick'");
    target.communicationGroupTv = Utils.castView(view, R.id.communication_group_tv, "field 'communicationGroupTv'", TextView.class);
    view_communication_group_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_tv, "field 'pushTv' and method 'onClick'");
    // push_tv must be an ImageView in the layout, or castView throws.
    target.pushTv = Utils.castView(view, R.id.push_tv, "field 'pushTv'", ImageView.class);
    view_push_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // top_back_bg is a click target only: it gets a listener but no field on the activity.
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
    // Copying target into a local lets the field be cleared first, so a second unbind hits the
    // null check and throws instead of clearing twice.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its hold on these views, so they can be released with
    // the window even if the activity object lives on.
    target.topbar_title = null;
    target.back = null;
    target.top_bar_next = null;
    target.versionTv = null;
    target.versionRl = null;
    target.showVersionTip = null;
    target.languageTv = null;
    target.exitAccountTv = null;
    target.communicationGroupTv = null;
    target.pushTv = null;
    // Each listener is removed before its reference is dropped; the anonymous listener captures
    // the activity, so leaving it attached would keep the activity reachable from the view.
    view_back.setOnClickListener(null);
    view_back = null;
    view_version_rl.setOnClickListener(null);
    view_version_rl = null;
    view_language_tv.setOnClickListener(null);
    view_language_tv = null;
    view_exit_account_tv.setOnClickListener(null);
    view_exit_account_tv = null;
    view_communication_group_tv.setOnClickListener(null);
    view_communication_group_tv = null;
    view_push_tv.setOnClickListener(null);
    view_push_tv = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
