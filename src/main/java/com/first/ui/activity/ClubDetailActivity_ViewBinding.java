/*
 * Connects ClubDetailActivity's annotated fields and its onClick handler to views in a layout. The
 * constructor looks up each required view by id, casts it and assigns it to the activity. For four
 * views it also attaches a debouncing click listener that forwards to target.onClick. The
 * one-argument constructor uses the activity window's decor view as the search root. unbind undoes
 * all of this by nulling the fields and removing the listeners, and may run only once.
 */
package com.first.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calderia.spupool.R;

public class ClubDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * cleared.
   */
  private ClubDetailActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners. top_back_bg has no
   * field on the activity, so its entry here is the only reference to it.
   */
  private View view2131297935;

  private View view2131297951;

  private View view2131296973;

  private View view2131297843;

  @UiThread
  public ClubDetailActivity_ViewBinding(ClubDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubDetailActivity_ViewBinding(final ClubDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws an exception quoting the field description if
    // the id is missing from the layout or the view has another type.
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.img_club_conver = Utils.findRequiredViewAsType(source, R.id.img_club_conver, "field 'img_club_conver'", SimpleDraweeView.class);
    target.tv_club_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_club_detail_name, "field 'tv_club_detail_name'", TextView.class);
    target.tv_club_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_club_detail_address, "field 'tv_club_detail_address'", TextView.class);
    target.tv_club_detail_hot = Utils.findRequiredViewAsType(source, R.id.tv_club_detail_hot, "field 'tv_club_detail_hot'", TextView.class);
    target.tv_create_name = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tv_create_name'", TextView.class);
    // Lookup and cast are separate steps because the same view is both stored in the field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_club_members, "field 'tv_club_members' and method 'onClick'");
    target.tv_club_members = Utils.castView(view, R.id.tv_club_members, "field 'tv_club_members'", TextView.class);
    view2131297935 = view;
    // Suppresses rapid repeat taps, so a double tap doesn't call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_club, "field 'tv_create_club' and method 'onClick'");
    target.tv_create_club = Utils.castView(view, R.id.tv_create_club, "field 'tv_create_club'", TextView.class);
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_create_head = Utils.findRequiredViewAsType(source, R.id.img_create_head, "field 'img_create_head'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.linear_topbar_right, "field 'linear_topbar_right' and method 'onClick'");
    target.linear_topbar_right = Utils.castView(view, R.id.linear_topbar_right, "field 'linear_topbar_right'", LinearLayout.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.app_topbar_right = Utils.findRequiredViewAsType(source, R.id.app_topbar_right, "field 'app_topbar_right'", ImageView.class);
    // top_back_bg is bound only for its click, which onClick handles by finishing the activity.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view2131297843 = view;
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
    ClubDetailActivity target = this.target;
    // A second unbind call fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.img_club_conver = null;
    target.tv_club_detail_name = null;
    target.tv_club_detail_address = null;
    target.tv_club_detail_hot = null;
    target.tv_create_name = null;
    target.tv_club_members = null;
    target.tv_content = null;
    target.tv_create_time = null;
    target.tv_create_club = null;
    target.img_create_head = null;
    target.linear_topbar_right = null;
    target.app_topbar_right = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
  }
}
