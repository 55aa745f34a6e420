/*
 * Connects the club-management screen's views to ClubManagerActivity fields and sends their taps
 * to the activity's onClick. The constructor looks each view up in a root view, stores the ones
 * the activity keeps on its fields, and remembers every clickable view so unbind can detach its
 * listener later. The constructor must run on the UI thread after the layout exists. unbind may
 * run only once, because a second call throws.
 */
package com.first.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import com.calderia.spupool.R;

/**
 * Binds the views of ClubManagerActivity and routes its clicks.
 */
public class ClubManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private ClubManagerActivity target;

  /**
   * The seven view fields hold only the views that got listeners, so unbind can remove those
   * listeners even when the activity has no field for the view.
   */
  private View view_tv_clubname;

  private View view_tv_club_xuanyan;

  private View view_tv_club_esc;

  private View view_top_back_bg;

  private View view_tv_addmember;

  private View view_tv_member;

  private View view_rel_cover;

  @UiThread
  public ClubManagerActivity_ViewBinding(ClubManagerActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubManagerActivity_ViewBinding(final ClubManagerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the root. The quoted text names the
    // field in that failure message.
    target.linear_manager = Utils.findRequiredViewAsType(source, R.id.linear_manager, "field 'linear_manager'", LinearLayout.class);
    target.img_club_head = Utils.findRequiredViewAsType(source, R.id.img_club_head, "field 'img_club_head'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_clubname, "field 'tv_clubname' and method 'onClick'");
    // castView checks the view's type against TextView, so a layout change that swaps the widget
    // type makes binding fail here rather than at first use.
    target.tv_clubname = Utils.castView(view, R.id.tv_clubname, "field 'tv_clubname'", TextView.class);
    view_tv_clubname = view;
    // The debouncing listener drops a tap that arrives right after another, so a quick double tap
    // calls onClick only once. Every clickable view goes to the same onClick, which tells them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_club_xuanyan, "field 'tv_club_xuanyan' and method 'onClick'");
    target.tv_club_xuanyan = Utils.castView(view, R.id.tv_club_xuanyan, "field 'tv_club_xuanyan'", TextView.class);
    view_tv_club_xuanyan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_club_esc, "field 'tv_club_esc' and method 'onClick'");
    target.tv_club_esc = Utils.castView(view, R.id.tv_club_esc, "field 'tv_club_esc'", TextView.class);
    view_tv_club_esc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    // This view has no field on the activity; it is kept only here so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view_top_back_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addmember, "method 'onClick'");
    view_tv_addmember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member, "method 'onClick'");
    view_tv_member = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_cover, "method 'onClick'");
    view_rel_cover = view;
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
    ClubManagerActivity target = this.target;
    // Makes a second unbind throw instead of running into nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the failure check above works even if a later line throws.
    this.target = null;

    // Nulls the activity's fields so the views are not used or kept after unbind.
    target.linear_manager = null;
    target.img_club_head = null;
    target.tv_clubname = null;
    target.tv_club_xuanyan = null;
    target.top_bar_next = null;
    target.tv_club_esc = null;
    target.topbar_title = null;

    // Each listener is removed before its reference is dropped, because the listener holds the
    // activity and a view outliving unbind would otherwise keep it reachable.
    view_tv_clubname.setOnClickListener(null);
    view_tv_clubname = null;
    view_tv_club_xuanyan.setOnClickListener(null);
    view_tv_club_xuanyan = null;
    view_tv_club_esc.setOnClickListener(null);
    view_tv_club_esc = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
    view_tv_addmember.setOnClickListener(null);
    view_tv_addmember = null;
    view_tv_member.setOnClickListener(null);
    view_tv_member = null;
    view_rel_cover.setOnClickListener(null);
    view_rel_cover = null;
  }
}
