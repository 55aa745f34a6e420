/*
 * Looks up each view of FindPswActivity by resource id when an instance is built, stores it in the
 * matching field of the activity, and attaches click listeners that all forward to the activity's
 * single onClick(View) method. A binding runs in two steps in a fixed order. The constructor fills
 * the target's fields and listeners. unbind, which may run only once, clears those fields and
 * detaches every listener. The private view_ fields keep the clickable views reachable after the
 * target's fields are nulled; the two for back and top_back_bg are the only references, since the
 * activity has no field for those views.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of FindPswActivity and routes its clicks.
 */
public class FindPswActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private FindPswActivity target;

  /**
   * Holds the same View instance as target.codeTv, so unbind can remove its listener without going
   * through the target.
   */
  private View view_code_tv;

  private View view_eye;

  private View view_confirm_eye;

  private View view_register_tv;

  private View view_location_rl;

  /**
   * Only a click handler is bound for R.id.back, so this private reference is the sole handle on
   * that view.
   */
  private View view_back;

  private View view_top_back_bg;

  /**
   * Uses the window's decor view as the search root, so every id below may sit anywhere in the
   * activity's whole window.
   */
  @UiThread
  public FindPswActivity_ViewBinding(FindPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, makes Butter Knife throw
   * IllegalStateException carrying the quoted description. Lookups run in order, so a failure
   * leaves the earlier fields already assigned.
   */
  @UiThread
  public FindPswActivity_ViewBinding(final FindPswActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // A view that has both a field and a click handler is fetched once and then cast, so the field
    // and view_code_tv refer to the same object.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onClick'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    view_code_tv = view;
    // The debouncing listener ignores a click that arrives before a previously delivered one has
    // been released on the main thread, so a quick double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so the one onClick handler receives which of the seven
        // click sources fired.
        target.onClick(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'onClick'");
    target.eye = Utils.castView(view, R.id.eye, "field 'eye'", ImageView.class);
    view_eye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_eye, "field 'confirmEye' and method 'onClick'");
    target.confirmEye = Utils.castView(view, R.id.confirm_eye, "field 'confirmEye'", ImageView.class);
    view_confirm_eye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", EditText.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    view_register_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toLocIv = Utils.findRequiredViewAsType(source, R.id.to_loc_iv, "field 'toLocIv'", ImageView.class);
    target.locationEt = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'locationEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_rl, "field 'locationRl' and method 'onClick'");
    target.locationRl = Utils.castView(view, R.id.location_rl, "field 'locationRl'", RelativeLayout.class);
    view_location_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only a method, because this view is not stored on the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Reading target into a local before nulling the field lets the rest of the method work with
    // it, while any later call sees null and throws.
    FindPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeTv = null;
    target.codeEt = null;
    target.eye = null;
    target.passwordEt = null;
    target.confirmEye = null;
    target.confirmPasswordEt = null;
    target.topbar_title = null;
    target.top_bar_next = null;
    target.registerTv = null;
    target.toLocIv = null;
    target.locationEt = null;
    target.locationRl = null;
    // Each listener captured target, so detaching it stops these views from calling into the
    // activity after unbind.
    view_code_tv.setOnClickListener(null);
    view_code_tv = null;
    view_eye.setOnClickListener(null);
    view_eye = null;
    view_confirm_eye.setOnClickListener(null);
    view_confirm_eye = null;
    view_register_tv.setOnClickListener(null);
    view_register_tv = null;
    view_location_rl.setOnClickListener(null);
    view_location_rl = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
