/*
 * Binds a title, a send button, a next label and a name EditText into the activity. The send
 * button and the back area get debounced listeners that call the activity's onClick. tv_top_send
 * is both a field and a click source, found once and then cast. unbind clears the four fields and
 * two listeners, and throws if called a second time.
 */
package com.first.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of UpDataInfoActivity and routes its clicks.
 */
public class UpDataInfoActivity_ViewBinding implements Unbinder {
  private UpDataInfoActivity target;

  private View view_tv_top_send;

  private View view_top_back_bg;

  @UiThread
  public UpDataInfoActivity_ViewBinding(UpDataInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDataInfoActivity_ViewBinding(final UpDataInfoActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    // One lookup serves both uses. castView then checks it is a TextView, and the description
    // names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.tv_top_send, "field 'tv_top_send' and method 'onClick'");
    target.tv_top_send = Utils.castView(view, R.id.tv_top_send, "field 'tv_top_send'", TextView.class);
    view_tv_top_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // edit_name must be an EditText in the layout, or the type check fails and the constructor
    // throws.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view_top_back_bg = view;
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
    UpDataInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into an IllegalStateException.
    this.target = null;

    target.topbar_title = null;
    target.tv_top_send = null;
    target.top_bar_next = null;
    target.edit_name = null;

    view_tv_top_send.setOnClickListener(null);
    view_tv_top_send = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
