/*
 * Connects FirstFragment's layout views to its fields and sends clicks on eight views to its
 * onClick, then undoes both in unbind. The constructor looks each view up in source by id and
 * throws at once if one is missing or of the wrong type; unbind can run only once, after which
 * this binding cannot be reused.
 */
package com.calderia.spupool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calderia.spupool.view.DashboardView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.talnoro.ConvenientBanner;

import com.calderia.spupool.R;

/**
 * Binds the views of FirstFragment and routes its clicks.
 */
public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, even for views the
   * fragment has no field for.
   */
  private View view_img_lever;

  private View view_img_first_event_click;

  private View view_tv_first_task;

  private View view_tv_first_event;

  private View view_tv_first_team;

  private View view_tv_first_club;

  private View view_tv_first_shcoolbusiness;

  private View view_top_back_bg;

  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error thrown when the view is missing or of another
    // type.
    target.dashboard_view = Utils.findRequiredViewAsType(source, R.id.dashboard_view, "field 'dashboard_view'", DashboardView.class);
    target.tv_spu = Utils.findRequiredViewAsType(source, R.id.tv_spu, "field 'tv_spu'", TextView.class);
    target.tv_liveness = Utils.findRequiredViewAsType(source, R.id.tv_liveness, "field 'tv_liveness'", TextView.class);
    // top_bar_back is only bound, not clicked here; the clickable back area is top_back_bg further
    // down.
    target.top_bar_back = Utils.findRequiredViewAsType(source, R.id.top_bar_back, "field 'top_bar_back'", ImageView.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    // img_lever is both a field and a click source, so it is found once and then cast, rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.img_lever, "field 'img_lever' and method 'onClick'");
    target.img_lever = Utils.castView(view, R.id.img_lever, "field 'img_lever'", ImageView.class);
    view_img_lever = view;
    // Debouncing drops a quick repeat click, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_spu_num = Utils.findRequiredViewAsType(source, R.id.tv_spu_num, "field 'tv_spu_num'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", PullToRefreshScrollView.class);
    // From here on the views are click-only: the fragment gets no field for them, and every one
    // reports to the same onClick, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.img_first_event_click, "method 'onClick'");
    view_img_first_event_click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_task, "method 'onClick'");
    view_tv_first_task = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_event, "method 'onClick'");
    view_tv_first_event = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_team, "method 'onClick'");
    view_tv_first_team = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_club, "method 'onClick'");
    view_tv_first_club = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_shcoolbusiness, "method 'onClick'");
    view_tv_first_shcoolbusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as the other click-only views; no field in FirstFragment references top_back_bg.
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
    // Reading target into a local and clearing the field first makes a second unbind throw instead
    // of clearing again.
    FirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its view references; the order among them does
    // not matter.
    target.dashboard_view = null;
    target.tv_spu = null;
    target.tv_liveness = null;
    target.top_bar_back = null;
    target.topbar_title = null;
    target.top_bar_next = null;
    target.convenientBanner = null;
    target.img_lever = null;
    target.tv_spu_num = null;
    target.scroll_view = null;
    // Removing each listener breaks the link back to the fragment that the listener holds through
    // target, so the views do not keep the fragment reachable.
    view_img_lever.setOnClickListener(null);
    view_img_lever = null;
    view_img_first_event_click.setOnClickListener(null);
    view_img_first_event_click = null;
    view_tv_first_task.setOnClickListener(null);
    view_tv_first_task = null;
    view_tv_first_event.setOnClickListener(null);
    view_tv_first_event = null;
    view_tv_first_team.setOnClickListener(null);
    view_tv_first_team = null;
    view_tv_first_club.setOnClickListener(null);
    view_tv_first_club = null;
    view_tv_first_shcoolbusiness.setOnClickListener(null);
    view_tv_first_shcoolbusiness = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
