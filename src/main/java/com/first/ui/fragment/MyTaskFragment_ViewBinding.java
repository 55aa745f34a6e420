/*
 * Connects MyTaskFragment to its layout for ButterKnife. The constructor looks up each required
 * view by id, assigns it to the fragment's matching field, and routes clicks on next_tv to the
 * fragment's onClick. unbind reverses this by nulling every field and detaching the click
 * listener. It may run only once per binding.
 */
package com.first.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class MyTaskFragment_ViewBinding implements Unbinder {
  private MyTaskFragment target;

  /**
   * Holds the next_tv view so unbind can remove the click listener set on it.
   */
  private View view2131297132;

  @UiThread
  public MyTaskFragment_ViewBinding(final MyTaskFragment target, View source) {
    this.target = target;

    View view;
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.seekbar_all = Utils.findRequiredViewAsType(source, R.id.seekbar_all, "field 'seekbar_all'", SeekBar.class);
    target.img_task_dan_top = Utils.findRequiredViewAsType(source, R.id.img_task_dan_top, "field 'img_task_dan_top'", ImageView.class);
    target.tv_task_today = Utils.findRequiredViewAsType(source, R.id.tv_task_today, "field 'tv_task_today'", TextView.class);
    target.tv_today_step = Utils.findRequiredViewAsType(source, R.id.tv_today_step, "field 'tv_today_step'", TextView.class);
    target.tv_total_step = Utils.findRequiredViewAsType(source, R.id.tv_total_step, "field 'tv_total_step'", TextView.class);
    target.tv_today_gift = Utils.findRequiredViewAsType(source, R.id.tv_today_gift, "field 'tv_today_gift'", TextView.class);
    target.tv_total_gift = Utils.findRequiredViewAsType(source, R.id.tv_total_gift, "field 'tv_total_gift'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onClick'");
    view2131297132 = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before forwarding
    // to the fragment's onClick.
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
    MyTaskFragment target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar = null;
    target.seekbar_all = null;
    target.img_task_dan_top = null;
    target.tv_task_today = null;
    target.tv_today_step = null;
    target.tv_total_step = null;
    target.tv_today_gift = null;
    target.tv_total_gift = null;

    // Removing the listener drops the view's reference back to the fragment through the anonymous
    // listener.
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
  }
}
