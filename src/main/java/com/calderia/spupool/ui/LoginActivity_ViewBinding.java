/*
 * Resolves LoginActivity's views from a root view by id, assigns each to the matching activity
 * field, and wires six of them to forward clicks to the activity's onClick(View). The work is
 * split between two members. The constructor does every lookup and listener setup. unbind reverses
 * both, and may run only once because its first step nulls the stored target. The six private
 * view_ fields mirror the clickable views, so their listeners can still be removed after the
 * activity's own fields have been set to null.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import com.calderia.spupool.R;

/**
 * Binds the views of LoginActivity and routes its clicks.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value signals that the binding was already
   * released.
   */
  private LoginActivity target;

  /**
   * Same object as target.toLocIvRl, kept here so unbind can clear the listener independently of
   * the target's fields.
   */
  private View view_to_loc_iv_rl;

  private View view_eye;

  private View view_code_iv;

  private View view_forget_psw_tv;

  private View view_login_tv;

  private View view_register_account_tv;

  /**
   * Searches from the decor view, so any view in the activity's window can be found.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is absent or the view has another
   * class, naming the quoted field in the message. Lookups run top to bottom, so a failure leaves
   * the earlier fields already assigned.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toLocIv = Utils.findRequiredViewAsType(source, R.id.to_loc_iv, "field 'toLocIv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_loc_iv_rl, "field 'toLocIvRl' and method 'onClick'");
    target.toLocIvRl = Utils.castView(view, R.id.to_loc_iv_rl, "field 'toLocIvRl'", RelativeLayout.class);
    view_to_loc_iv_rl = view;
    // The debouncing listener drops a click that lands before a previously delivered click has
    // been released on the main thread, so rapid taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationEt = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'locationEt'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'onClick'");
    target.eye = Utils.castView(view, R.id.eye, "field 'eye'", TextView.class);
    view_eye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_iv, "field 'codeIv' and method 'onClick'");
    // codeIv is typed as Fresco's SimpleDraweeView, so the layout's view for R.id.code_iv must be
    // that class or a subclass, or castView throws.
    target.codeIv = Utils.castView(view, R.id.code_iv, "field 'codeIv'", SimpleDraweeView.class);
    view_code_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw_tv, "field 'forgetPswTv' and method 'onClick'");
    target.forgetPswTv = Utils.castView(view, R.id.forget_psw_tv, "field 'forgetPswTv'", TextView.class);
    view_forget_psw_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    view_login_tv = view;
    // The handler receives the clicked view, which is how it can tell login_tv apart from the
    // other five views that share this target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_account_tv, "field 'registerAccountTv' and method 'onClick'");
    target.registerAccountTv = Utils.castView(view, R.id.register_account_tv, "field 'registerAccountTv'", TextView.class);
    view_register_account_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no listener; they are bound only as fields, so unbind just nulls
    // them.
    target.layLl = Utils.findRequiredViewAsType(source, R.id.lay_ll, "field 'layLl'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
    target.codeInfoRl = Utils.findRequiredViewAsType(source, R.id.code_info_rl, "field 'codeInfoRl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field up front makes a second unbind fail fast
    // with IllegalStateException instead of nulling the fields twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toLocIv = null;
    target.toLocIvRl = null;
    target.locationEt = null;
    target.phoneEt = null;
    target.eye = null;
    target.passwordEt = null;
    target.codeEt = null;
    target.codeIv = null;
    target.forgetPswTv = null;
    target.loginTv = null;
    target.registerAccountTv = null;
    target.layLl = null;
    target.line = null;
    target.codeInfoRl = null;
    target.scrollView = null;
    // Detaching listeners matters because each one captured the activity; otherwise a stray click
    // after unbind would still call onClick on it.
    view_to_loc_iv_rl.setOnClickListener(null);
    view_to_loc_iv_rl = null;
    view_eye.setOnClickListener(null);
    view_eye = null;
    view_code_iv.setOnClickListener(null);
    view_code_iv = null;
    view_forget_psw_tv.setOnClickListener(null);
    view_forget_psw_tv = null;
    view_login_tv.setOnClickListener(null);
    view_login_tv = null;
    view_register_account_tv.setOnClickListener(null);
    view_register_account_tv = null;
  }
}
