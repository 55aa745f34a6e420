/*
 * Connects LoginPswSetActivity's view fields to the views in its window and sends clicks on five
 * of those views to the activity's single onClick method. The constructor finds each view by id,
 * casts it to the field's type and stores it on the target. Each clickable view is also kept in a
 * field of this object so that unbind can later remove its listener. unbind clears the bindings
 * once; a second call throws.
 */
package com.calderia.spupool.mine.activity;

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

public class LoginPswSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the bindings were already cleared.
   */
  private LoginPswSetActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the other View fields below serve
   * the same purpose.
   */
  private View view2131296660;

  private View view2131296661;

  private View view2131296713;

  private View view2131297779;

  private View view2131297843;

  @UiThread
  public LoginPswSetActivity_ViewBinding(LoginPswSetActivity target) {
    // Lookups start at the window's decor view, so the activity's content view must already be
    // set; otherwise a required view is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPswSetActivity_ViewBinding(final LoginPswSetActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.inputNewPswTv = Utils.findRequiredViewAsType(source, R.id.input_new_psw_tv, "field 'inputNewPswTv'", EditText.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // uncast view is also needed, both to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.eye_new_iv, "field 'eyeNewIv' and method 'onClick'");
    target.eyeNewIv = Utils.castView(view, R.id.eye_new_iv, "field 'eyeNewIv'", ImageView.class);
    view2131296660 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, then passes the
    // clicked view to target.onClick, so one method serves all five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.confirmPswEt = Utils.findRequiredViewAsType(source, R.id.confirm_psw_et, "field 'confirmPswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eys_confirm_iv, "field 'eysConfirmIv' and method 'onClick'");
    target.eysConfirmIv = Utils.castView(view, R.id.eys_confirm_iv, "field 'eysConfirmIv'", ImageView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_modify_tv, "field 'submitModifyTv' and method 'onClick'");
    target.submitModifyTv = Utils.castView(view, R.id.submit_modify_tv, "field 'submitModifyTv'", TextView.class);
    view2131297779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // The back area has only a click handler and no field on the activity, so unbind removes its
    // listener but has no target field to null.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view2131297843 = view;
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
    LoginPswSetActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these nine fields stops the activity from referring to views from a layout that is
    // being torn down.
    target.topbar_title = null;
    target.top_bar_next = null;
    target.inputNewPswTv = null;
    target.eyeNewIv = null;
    target.confirmPswEt = null;
    target.eysConfirmIv = null;
    target.getCodeTv = null;
    target.submitModifyTv = null;
    target.codeEt = null;

    // Each anonymous listener captures the activity, so removing the listeners stops these views
    // from keeping the activity reachable.
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131297779.setOnClickListener(null);
    view2131297779 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
  }
}
