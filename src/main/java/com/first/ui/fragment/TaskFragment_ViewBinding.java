/*
 * Binds TaskFragment's view fields to views in the given layout by id, and routes clicks on
 * tv_task_ok to the fragment's onClick. The constructor does all the lookups at once. unbind
 * reverses them by nulling each field and detaching the click listener. The target reference held
 * between the two calls lets unbind run only once.
 */
package com.first.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.ScrollViewExtend;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  /**
   * Kept only so that unbind can remove the listener set on the OK view.
   */
  private View viewTaskOk;

  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.task_horizontal, "field 'mRecyclerView'", RecyclerView.class);
    target.img_task_dan_top = Utils.findRequiredViewAsType(source, R.id.img_task_dan_top, "field 'img_task_dan_top'", ImageView.class);
    target.tv_task_dan_name = Utils.findRequiredViewAsType(source, R.id.tv_task_dan_name, "field 'tv_task_dan_name'", TextView.class);
    target.img_task_bgs = Utils.findRequiredViewAsType(source, R.id.img_task_bgs, "field 'img_task_bgs'", ImageView.class);
    target.linear_task = Utils.findRequiredViewAsType(source, R.id.linear_task, "field 'linear_task'", LinearLayout.class);
    target.tv_task_hot = Utils.findRequiredViewAsType(source, R.id.tv_task_hot, "field 'tv_task_hot'", TextView.class);
    target.tv_task_reward = Utils.findRequiredViewAsType(source, R.id.tv_task_reward, "field 'tv_task_reward'", TextView.class);
    target.tv_task_need = Utils.findRequiredViewAsType(source, R.id.tv_task_need, "field 'tv_task_need'", TextView.class);
    // The view is looked up as a plain View first, so the same reference can receive the listener
    // and be stored, and only then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_task_ok, "field 'tv_task_ok' and method 'onClick'");
    target.tv_task_ok = Utils.castView(view, R.id.tv_task_ok, "field 'tv_task_ok'", TextView.class);
    viewTaskOk = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is bound as a plain View, with no cast.
    target.view_task_line = Utils.findRequiredView(source, R.id.view_task_line, "field 'view_task_line'");
    target.tv_task_week = Utils.findRequiredViewAsType(source, R.id.tv_task_week, "field 'tv_task_week'", TextView.class);
    target.tv_task_1 = Utils.findRequiredViewAsType(source, R.id.tv_task_1, "field 'tv_task_1'", TextView.class);
    target.tv_task_2 = Utils.findRequiredViewAsType(source, R.id.tv_task_2, "field 'tv_task_2'", TextView.class);
    target.tv_task_3 = Utils.findRequiredViewAsType(source, R.id.tv_task_3, "field 'tv_task_3'", TextView.class);
    target.tv_task_4 = Utils.findRequiredViewAsType(source, R.id.tv_task_4, "field 'tv_task_4'", TextView.class);
    target.tv_task_5 = Utils.findRequiredViewAsType(source, R.id.tv_task_5, "field 'tv_task_5'", TextView.class);
    target.scroll_body = Utils.findRequiredViewAsType(source, R.id.scroll_body, "field 'scroll_body'", ScrollViewExtend.class);
    target.tv_task_pay = Utils.findRequiredViewAsType(source, R.id.tv_task_pay, "field 'tv_task_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.img_task_dan_top = null;
    target.tv_task_dan_name = null;
    target.img_task_bgs = null;
    target.linear_task = null;
    target.tv_task_hot = null;
    target.tv_task_reward = null;
    target.tv_task_need = null;
    target.tv_task_ok = null;
    target.view_task_line = null;
    target.tv_task_week = null;
    target.tv_task_1 = null;
    target.tv_task_2 = null;
    target.tv_task_3 = null;
    target.tv_task_4 = null;
    target.tv_task_5 = null;
    target.scroll_body = null;
    target.tv_task_pay = null;

    // The listener captures target, so detaching it lets the OK view no longer reach the fragment
    // after its fields are cleared.
    viewTaskOk.setOnClickListener(null);
    viewTaskOk = null;
  }
}
