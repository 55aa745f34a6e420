/*
 * Connects the my-events screen's views to MyEventActivity fields and sends taps to its onClick.
 * It binds the title views, three tab labels and a ViewPager as plain fields, and puts click
 * listeners on the back view, a view looked up by numeric id, and three tab containers. The
 * binding keeps each clickable view so unbind can detach it. The constructor must run on the UI
 * thread after the layout is set, and unbind may run only once.
 */
package com.first.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of MyEventActivity and routes its clicks.
 */
public class MyEventActivity_ViewBinding implements Unbinder {
  private MyEventActivity target;

  private View view_top_back_bg;

  /**
   * Holds the view found by the literal numeric id below, so its listener can be removed in
   * unbind.
   */
  private View view_2131297845;

  private View view_rel_top_first;

  private View view_rel_top_second;

  private View view_rel_top_three;

  @UiThread
  public MyEventActivity_ViewBinding(MyEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEventActivity_ViewBinding(final MyEventActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // These three labels and the pager get no listeners here; taps are taken by the rel_top
    // containers bound below, and the activity decides what a tap on each container changes.
    target.myevent_top_wait = Utils.findRequiredViewAsType(source, R.id.myevent_top_wait, "field 'myevent_top_wait'", TextView.class);
    target.myevent_top_goon = Utils.findRequiredViewAsType(source, R.id.myevent_top_goon, "field 'myevent_top_goon'", TextView.class);
    target.myevent_top_history = Utils.findRequiredViewAsType(source, R.id.myevent_top_history, "field 'myevent_top_history'", TextView.class);
    // The pager's field name differs from its id, so the two must stay paired.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_myevent_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view_top_back_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up by a literal numeric id rather than an R.id constant, so lookup fails and binding
    // stops if no view in the root has that id.
    view = Utils.findRequiredView(source, 2131297845, "method 'onClick'");
    view_2131297845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three tab containers share onClick, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rel_top_first, "method 'onClick'");
    view_rel_top_first = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_top_second, "method 'onClick'");
    view_rel_top_second = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_top_three, "method 'onClick'");
    view_rel_top_three = view;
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
    MyEventActivity target = this.target;
    // A repeat unbind throws rather than touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared before listeners, and both happen only after target has been
    // nulled.
    target.topbar_title = null;
    target.top_bar_next = null;
    target.myevent_top_wait = null;
    target.myevent_top_goon = null;
    target.myevent_top_history = null;
    target.mViewPager = null;

    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
    // Detaches the listener from the numeric-id view, like the other clickable views.
    view_2131297845.setOnClickListener(null);
    view_2131297845 = null;
    view_rel_top_first.setOnClickListener(null);
    view_rel_top_first = null;
    view_rel_top_second.setOnClickListener(null);
    view_rel_top_second = null;
    view_rel_top_three.setOnClickListener(null);
    view_rel_top_three = null;
  }
}
