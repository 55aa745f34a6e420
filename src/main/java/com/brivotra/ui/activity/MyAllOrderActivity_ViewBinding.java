/*
 * Generated ButterKnife binder for MyAllOrderActivity. The constructor resolves twelve views into
 * the activity's fields: the title, the next button, and a text label plus an underline for each
 * of the five tabs. It also attaches a debouncing click listener to six views, the back button and
 * the five tab containers, each forwarding to the activity's onClick. Each clickable view is kept
 * in a field so that unbind, after nulling every bound field on the activity, can detach its
 * listener.
 */
package com.brivotra.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class MyAllOrderActivity_ViewBinding implements Unbinder {
  private MyAllOrderActivity target;

  /**
   * Six fields, one per clickable view, each set in the constructor and cleared in unbind.
   */
  private View view2131297843;

  private View view2131297607;

  private View view2131297610;

  private View view2131297611;

  private View view2131297609;

  private View view2131297608;

  @UiThread
  public MyAllOrderActivity_ViewBinding(MyAllOrderActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAllOrderActivity_ViewBinding(final MyAllOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout, naming the field in the error.
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.tv_top_first = Utils.findRequiredViewAsType(source, R.id.tv_top_first, "field 'tv_top_first'", TextView.class);
    // Underlines are bound with findRequiredView as plain View, since the field type needs no
    // cast.
    target.line_top_first = Utils.findRequiredView(source, R.id.line_top_first, "field 'line_top_first'");
    target.tv_top_second = Utils.findRequiredViewAsType(source, R.id.tv_top_second, "field 'tv_top_second'", TextView.class);
    target.line_top_second = Utils.findRequiredView(source, R.id.line_top_second, "field 'line_top_second'");
    target.tv_top_three = Utils.findRequiredViewAsType(source, R.id.tv_top_three, "field 'tv_top_three'", TextView.class);
    target.line_top_three = Utils.findRequiredView(source, R.id.line_top_three, "field 'line_top_three'");
    target.tv_top_four = Utils.findRequiredViewAsType(source, R.id.tv_top_four, "field 'tv_top_four'", TextView.class);
    target.line_top_four = Utils.findRequiredView(source, R.id.line_top_four, "field 'line_top_four'");
    target.tv_top_five = Utils.findRequiredViewAsType(source, R.id.tv_top_five, "field 'tv_top_five'", TextView.class);
    target.line_top_five = Utils.findRequiredView(source, R.id.line_top_five, "field 'line_top_five'");
    // The local view variable is reused for each clickable view, so each one is stored in its own
    // field before it is overwritten.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view2131297843 = view;
    // Each listener only forwards to onClick; the activity's switch on the view id decides the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five tab containers are wired the same way, each with its own stored field.
    view = Utils.findRequiredView(source, R.id.rel_top_first, "method 'onClick'");
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_top_second, "method 'onClick'");
    view2131297610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_top_three, "method 'onClick'");
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_top_four, "method 'onClick'");
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_top_five, "method 'onClick'");
    view2131297608 = view;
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
    MyAllOrderActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.tv_top_first = null;
    target.line_top_first = null;
    target.tv_top_second = null;
    target.line_top_second = null;
    target.tv_top_three = null;
    target.line_top_three = null;
    target.tv_top_four = null;
    target.line_top_four = null;
    target.tv_top_five = null;
    target.line_top_five = null;

    // Removing each listener drops the view's reference to the activity that the forwarding
    // listener captured.
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
  }
}
