/*
 * Connects AddMachineActivity's annotated fields to its layout and routes its clicks. The
 * constructor looks up each required view in the source tree, assigns it to the activity, and
 * gives the confirm, scan and back views a DebouncingOnClickListener that calls onViewClicked.
 * unbind later clears those fields and listeners, and may be called only once.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class AddMachineActivity_ViewBinding implements Unbinder {
  private AddMachineActivity target;

  private View view2131296504;

  private View view2131297665;

  private View view2131297843;

  @UiThread
  public AddMachineActivity_ViewBinding(AddMachineActivity target) {
    // Uses the window's decor view as the source, so views are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMachineActivity_ViewBinding(final AddMachineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given field description when the id is missing or the
    // view has another type.
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    // The clicked views are kept so unbind can detach their listeners.
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.machineCodeEt = Utils.findRequiredViewAsType(source, R.id.machine_code_et, "field 'machineCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan_iv, "field 'scanIv' and method 'onViewClicked'");
    target.scanIv = Utils.castView(view, R.id.scan_iv, "field 'scanIv'", ImageView.class);
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.machineNameEt = Utils.findRequiredViewAsType(source, R.id.machine_name_et, "field 'machineNameEt'", EditText.class);
    // The back view has no field of its own; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onViewClicked'");
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMachineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the IllegalStateException above.
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.confirmTv = null;
    target.machineCodeEt = null;
    target.scanIv = null;
    target.machineNameEt = null;

    // Removing the listeners stops later clicks from calling onViewClicked on an activity whose
    // fields are now null.
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
  }
}
