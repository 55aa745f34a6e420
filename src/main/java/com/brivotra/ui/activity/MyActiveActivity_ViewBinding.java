/*
 * Generated ButterKnife binder for MyActiveActivity. The constructor looks up four views in the
 * source view, assigns them to the activity's annotated fields, and wires the back button to the
 * activity's onClick. unbind reverses this once, nulling the fields and detaching the click
 * listener.
 */
package com.brivotra.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class MyActiveActivity_ViewBinding implements Unbinder {
  private MyActiveActivity target;

  /**
   * Kept so unbind can remove the listener from the back button.
   */
  private View view2131297843;

  @UiThread
  public MyActiveActivity_ViewBinding(MyActiveActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActiveActivity_ViewBinding(final MyActiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.relative_rcv = Utils.findRequiredViewAsType(source, R.id.relative_rcv, "field 'relative_rcv'", RelativeLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view2131297843 = view;
    // The debouncing listener suppresses repeated clicks in quick succession before forwarding to
    // onClick.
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
    MyActiveActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.relative_rcv = null;
    target.rcv = null;

    view2131297843.setOnClickListener(null);
    view2131297843 = null;
  }
}
