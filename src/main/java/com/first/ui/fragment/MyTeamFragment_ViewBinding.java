/*
 * Binds the views of the MyTeamFragment layout to the fragment's fields and sends taps on three of
 * them to its onClick. The constructor finds each id in the given root view, casts it to the
 * field's type and stores it on the fragment. The create-team, register-account and club-members
 * views also get a debouncing click listener and are kept in this object. unbind clears the
 * fragment fields and then detaches and drops the three listeners; it may succeed only once per
 * binding.
 */
package com.first.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class MyTeamFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment that receives the views. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private MyTeamFragment target;

  /**
   * The three View fields hold the clickable views only so that unbind can remove their listeners
   * after the fragment's own fields are cleared.
   */
  private View createTeamView;

  private View registerAccountView;

  private View clubMembersView;

  @UiThread
  public MyTeamFragment_ViewBinding(final MyTeamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view has a different type, so a layout without any of these views cannot be
    // bound.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // Each clickable view is fetched once as a plain View and then cast for the field, so one
    // object serves both the field and the listener below.
    view = Utils.findRequiredView(source, R.id.tv_create_team, "field 'tv_create_team' and method 'onClick'");
    target.tv_create_team = Utils.castView(view, R.id.tv_create_team, "field 'tv_create_team'", TextView.class);
    createTeamView = view;
    // The debouncing listener drops a tap that comes while an earlier one is still pending. It
    // then passes the tapped view to target.onClick, which shares one method across all three
    // views and can tell them apart only by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_create_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_create_name_1, "field 'tv_create_name_1'", TextView.class);
    target.tv_team_2 = Utils.findRequiredViewAsType(source, R.id.tv_team_2, "field 'tv_team_2'", TextView.class);
    target.linear_have_team = Utils.findRequiredViewAsType(source, R.id.linear_have_team, "field 'linear_have_team'", LinearLayout.class);
    target.relative_rcv = Utils.findRequiredViewAsType(source, R.id.relative_rcv, "field 'relative_rcv'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.register_account_tv, "field 'register_account_tv' and method 'onClick'");
    target.register_account_tv = Utils.castView(view, R.id.register_account_tv, "field 'register_account_tv'", TextView.class);
    registerAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_create_head = Utils.findRequiredViewAsType(source, R.id.img_create_head, "field 'img_create_head'", SimpleDraweeView.class);
    target.tv_create_name = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tv_create_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_club_members, "field 'tv_club_members' and method 'onClick'");
    target.tv_club_members = Utils.castView(view, R.id.tv_club_members, "field 'tv_club_members'", TextView.class);
    clubMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.linear_team_addr = Utils.findRequiredViewAsType(source, R.id.linear_team_addr, "field 'linear_team_addr'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamFragment target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind throw rather
    // than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.tv_no_data = null;
    target.tv_create_team = null;
    target.tv_create_name_1 = null;
    target.tv_team_2 = null;
    target.linear_have_team = null;
    target.relative_rcv = null;
    target.register_account_tv = null;
    target.img_create_head = null;
    target.tv_create_name = null;
    target.tv_club_members = null;
    target.tv_address = null;
    target.linear_team_addr = null;
    target.tv_content = null;
    target.tv_create_time = null;

    // After the listeners are removed, the views no longer hold closures that reach the fragment.
    createTeamView.setOnClickListener(null);
    createTeamView = null;
    registerAccountView.setOnClickListener(null);
    registerAccountView = null;
    clubMembersView.setOnClickListener(null);
    clubMembersView = null;
  }
}
