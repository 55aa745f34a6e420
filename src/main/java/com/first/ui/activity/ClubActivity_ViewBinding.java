/*
 * Binds ClubActivity's views and click handlers. The constructor looks up each required view by id
 * and stores it in the activity's fields; a missing or wrongly typed view throws. Three views get
 * debouncing listeners that forward to the activity's onClick. unbind reverses this by nulling the
 * fields and listeners, and it can succeed only once.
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

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class ClubActivity_ViewBinding implements Unbinder {
  private ClubActivity target;

  private View linearTopbarRightView;
  private View topBackBgView;
  private View tvAddClubView;

  @UiThread
  public ClubActivity_ViewBinding(ClubActivity target) {
    // Searches from the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubActivity_ViewBinding(final ClubActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_topbar_right, "field 'linear_topbar_right' and method 'onClick'");
    target.linear_topbar_right = Utils.castView(view, R.id.linear_topbar_right, "field 'linear_topbar_right'", LinearLayout.class);
    // Views that receive listeners are kept in fields so unbind can detach those listeners later.
    linearTopbarRightView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.app_topbar_right = Utils.findRequiredViewAsType(source, R.id.app_topbar_right, "field 'app_topbar_right'", ImageView.class);
    target.linear_bottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_club, "field 'rcv'", AutoLoadRecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // top_back_bg only needs a click handler, so it is looked up without being stored in an
    // activity field.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    topBackBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_club, "method 'onClick'");
    tvAddClubView = view;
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
    ClubActivity target = this.target;
    // target is nulled by the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.linear_topbar_right = null;
    target.app_topbar_right = null;
    target.linear_bottom = null;
    target.rcv = null;
    target.tv_no_data = null;

    // Removing the listeners breaks the views' references back to the activity.
    linearTopbarRightView.setOnClickListener(null);
    linearTopbarRightView = null;
    topBackBgView.setOnClickListener(null);
    topBackBgView = null;
    tvAddClubView.setOnClickListener(null);
    tvAddClubView = null;
  }
}
