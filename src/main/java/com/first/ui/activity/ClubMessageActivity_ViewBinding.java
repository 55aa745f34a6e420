/*
 * Fills ClubMessageActivity's annotated view fields by looking up their IDs and sends clicks on
 * the back area and the right top-bar button to target.onClick. unbind undoes all of it. Views are
 * searched inside the given source view, or inside the activity's window decor view when only the
 * activity is passed. The two clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.first.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class ClubMessageActivity_ViewBinding implements Unbinder {
  private ClubMessageActivity target;

  private View linearTopbarRightView;

  private View topBackBgView;

  @UiThread
  public ClubMessageActivity_ViewBinding(ClubMessageActivity target) {
    // Uses the whole window's view tree as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubMessageActivity_ViewBinding(final ClubMessageActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // linear_topbar_right is both a bound field and a click source, so it is found once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.linear_topbar_right, "field 'linear_topbar_right' and method 'onClick'");
    target.linear_topbar_right = Utils.castView(view, R.id.linear_topbar_right, "field 'linear_topbar_right'", LinearLayout.class);
    linearTopbarRightView = view;
    // The listener passes the clicked view to onClick, which chooses its action by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.app_topbar_right = Utils.findRequiredViewAsType(source, R.id.app_topbar_right, "field 'app_topbar_right'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.relative_rcv = Utils.findRequiredViewAsType(source, R.id.relative_rcv, "field 'relative_rcv'", RelativeLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
    // top_back_bg has only a click binding and no field, so it is kept only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    topBackBgView = view;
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
    ClubMessageActivity target = this.target;
    // unbind can succeed only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.linear_topbar_right = null;
    target.app_topbar_right = null;
    target.tv_no_data = null;
    target.relative_rcv = null;
    target.rcv = null;

    // Removing the listeners stops these views from keeping references to the activity through the
    // listener objects.
    linearTopbarRightView.setOnClickListener(null);
    linearTopbarRightView = null;
    topBackBgView.setOnClickListener(null);
    topBackBgView = null;
  }
}
