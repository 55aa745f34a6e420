/*
 * Connects MineFragment's layout views to its fields and sends clicks on sixteen views to its
 * onClick, then clears all of it in unbind. One view is bound as a field only, eight are both
 * fields and click sources, and eight are click sources only. The constructor throws as soon as
 * any required view is missing or has the wrong type, and unbind can run only once.
 */
package com.calderia.spupool.fragment;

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

/**
 * Binds the views of MineFragment and routes its clicks.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Sixteen saved click sources, one per listener, kept so unbind can remove each one; they are
   * declared in the order the constructor binds them.
   */
  private View view_recommendation_code_tv;

  private View view_reconciliation_record_rl;

  private View view_set_iv;

  private View view_my_mining_tv;

  private View view_my_message_tv;

  private View view_super_node_tv;

  private View view_super_map_tv;

  private View view_safe_center_tv;

  private View view_modify_img;

  private View view_approve_rel;

  private View view_hipkoo_rl;

  private View view_my_mine_active;

  private View view_my_mine_assets;

  private View view_my_mine_order;

  private View view_my_mine_candy;

  private View view_my_mine_team;

  /**
   * Runs on the UI thread, as the annotation marks, because it reads and changes views.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // mineLl is the only view bound without a click listener.
    target.mineLl = Utils.findRequiredViewAsType(source, R.id.mine_ll, "field 'mineLl'", LinearLayout.class);
    // For views that are both field and click source, one lookup serves both: findRequiredView
    // fetches it and castView checks its type before assignment.
    view = Utils.findRequiredView(source, R.id.recommendation_code_tv, "field 'recommendationCodeTv' and method 'onClick'");
    target.recommendationCodeTv = Utils.castView(view, R.id.recommendation_code_tv, "field 'recommendationCodeTv'", TextView.class);
    view_recommendation_code_tv = view;
    // Debouncing swallows a fast second click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reconciliation_record_rl, "field 'reconciliationRecordRl' and method 'onClick'");
    // Unlike the TextViews around it, this click source is typed as a RelativeLayout, so the cast
    // throws if the layout uses an unrelated class for this id.
    target.reconciliationRecordRl = Utils.castView(view, R.id.reconciliation_record_rl, "field 'reconciliationRecordRl'", RelativeLayout.class);
    view_reconciliation_record_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_iv, "field 'setIv' and method 'onClick'");
    // setIv is the only ImageView field here; its clicks also go to onClick.
    target.setIv = Utils.castView(view, R.id.set_iv, "field 'setIv'", ImageView.class);
    view_set_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mining_tv, "field 'myMiningTv' and method 'onClick'");
    target.myMiningTv = Utils.castView(view, R.id.my_mining_tv, "field 'myMiningTv'", TextView.class);
    view_my_mining_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message_tv, "field 'myMessageTv' and method 'onClick'");
    target.myMessageTv = Utils.castView(view, R.id.my_message_tv, "field 'myMessageTv'", TextView.class);
    view_my_message_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // superNodeTv and superMapTv are separate fields and click sources, both ending in the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.super_node_tv, "field 'superNodeTv' and method 'onClick'");
    target.superNodeTv = Utils.castView(view, R.id.super_node_tv, "field 'superNodeTv'", TextView.class);
    view_super_node_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_map_tv, "field 'superMapTv' and method 'onClick'");
    target.superMapTv = Utils.castView(view, R.id.super_map_tv, "field 'superMapTv'", TextView.class);
    view_super_map_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_center_tv, "field 'safeCenterTv' and method 'onClick'");
    target.safeCenterTv = Utils.castView(view, R.id.safe_center_tv, "field 'safeCenterTv'", TextView.class);
    view_safe_center_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining eight views get no field in MineFragment; onClick only sees them as its view
    // argument and must branch on its id.
    view = Utils.findRequiredView(source, R.id.modify_img, "method 'onClick'");
    view_modify_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // approve_rel, like hipkoo_rl below, is a clickable view the fragment never holds as a field.
    view = Utils.findRequiredView(source, R.id.approve_rel, "method 'onClick'");
    view_approve_rel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hipkoo_rl, "method 'onClick'");
    view_hipkoo_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The my_mine_* entries follow the same pattern, each found, saved and wired to onClick.
    view = Utils.findRequiredView(source, R.id.my_mine_active, "method 'onClick'");
    view_my_mine_active = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mine_assets, "method 'onClick'");
    view_my_mine_assets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mine_order, "method 'onClick'");
    view_my_mine_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mine_candy, "method 'onClick'");
    view_my_mine_candy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mine_team, "method 'onClick'");
    // my_mine_team is the last view wired; it completes the sixteen listeners that unbind later
    // removes.
    view_my_mine_team = view;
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
    MineFragment target = this.target;
    // Throws on a second call, since the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets MineFragment drop its references to the views.
    target.mineLl = null;
    target.recommendationCodeTv = null;
    target.reconciliationRecordRl = null;
    target.setIv = null;
    target.myMiningTv = null;
    target.myMessageTv = null;
    target.superNodeTv = null;
    target.superMapTv = null;
    target.safeCenterTv = null;
    // Each listener captures target, so removing it stops the views from keeping the fragment
    // reachable; the saved view is then nulled too.
    view_recommendation_code_tv.setOnClickListener(null);
    view_recommendation_code_tv = null;
    view_reconciliation_record_rl.setOnClickListener(null);
    view_reconciliation_record_rl = null;
    view_set_iv.setOnClickListener(null);
    view_set_iv = null;
    view_my_mining_tv.setOnClickListener(null);
    view_my_mining_tv = null;
    view_my_message_tv.setOnClickListener(null);
    view_my_message_tv = null;
    view_super_node_tv.setOnClickListener(null);
    view_super_node_tv = null;
    view_super_map_tv.setOnClickListener(null);
    view_super_map_tv = null;
    view_safe_center_tv.setOnClickListener(null);
    view_safe_center_tv = null;
    view_modify_img.setOnClickListener(null);
    view_modify_img = null;
    view_approve_rel.setOnClickListener(null);
    view_approve_rel = null;
    view_hipkoo_rl.setOnClickListener(null);
    view_hipkoo_rl = null;
    view_my_mine_active.setOnClickListener(null);
    view_my_mine_active = null;
    view_my_mine_assets.setOnClickListener(null);
    view_my_mine_assets = null;
    view_my_mine_order.setOnClickListener(null);
    view_my_mine_order = null;
    view_my_mine_candy.setOnClickListener(null);
    view_my_mine_candy = null;
    // The last listener removed; every view saved in the constructor is detached by this point, so
    // none still calls onClick.
    view_my_mine_team.setOnClickListener(null);
    view_my_mine_team = null;
  }
}
