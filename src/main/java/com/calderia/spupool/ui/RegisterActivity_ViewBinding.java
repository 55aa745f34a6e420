/*
 * Looks up each view of the registration screen by id inside a root view, stores it in the
 * matching field of the activity, and attaches debounced click listeners that forward to the
 * activity's onClick. eyeCode also calls onViewClicked after onClick. All binding happens in the
 * constructor, so the layout must already be inflated. unbind reverses it by clearing the activity
 * fields and detaching the listeners. One instance binds one activity once, and a second unbind
 * call throws.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of RegisterActivity and routes its clicks.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private RegisterActivity target;

  /**
   * Click-bound views are also kept in these private fields because unbind nulls the activity
   * fields first and then still needs each view to remove its listener.
   */
  private View view_agreement_tv;

  private View view_code_tv;

  private View view_confirm_eye_deal;

  private View view_eye;

  private View view_eye_code;

  private View view_eye_confirm;

  private View view_eye_deal;

  private View view_location_rl;

  private View view_recommendation_code_et;

  private View view_register_tv;

  private View view_top_back_bg;

  private View view_tv_tologin;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window. Call it
   * after setContentView, or the required-view lookups throw.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view to search. target is final so the anonymous listeners below can capture
   * it.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found. The description string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv' and method 'onClick'");
    // castView checks that the found view really is a TextView before storing it, and names the
    // field in the error if not.
    target.agreementTv = Utils.castView(view, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    view_agreement_tv = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source passes itself, so the shared onClick can tell the views apart only by
        // the view's id.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and need no private field here.
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onClick'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    view_code_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_eye_deal, "field 'confirmEyeDeal' and method 'onClick'");
    target.confirmEyeDeal = Utils.castView(view, R.id.confirm_eye_deal, "field 'confirmEyeDeal'", ImageView.class);
    view_confirm_eye_deal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.confirmPasswordDealEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_deal_et, "field 'confirmPasswordDealEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'onClick'");
    target.eye = Utils.castView(view, R.id.eye, "field 'eye'", ImageView.class);
    view_eye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // eye_code has two handlers. Each click runs onClick with the view first and then the
    // argument-less onViewClicked, in that order.
    view = Utils.findRequiredView(source, R.id.eye_code, "field 'eyeCode', method 'onClick', and method 'onViewClicked'");
    target.eyeCode = Utils.castView(view, R.id.eye_code, "field 'eyeCode'", ImageView.class);
    view_eye_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.eye_confirm, "field 'eyeConfirm' and method 'onClick'");
    target.eyeConfirm = Utils.castView(view, R.id.eye_confirm, "field 'eyeConfirm'", ImageView.class);
    view_eye_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye_deal, "field 'eyeDeal' and method 'onClick'");
    target.eyeDeal = Utils.castView(view, R.id.eye_deal, "field 'eyeDeal'", ImageView.class);
    view_eye_deal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationEt = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'locationEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_rl, "field 'locationRl' and method 'onClick'");
    target.locationRl = Utils.castView(view, R.id.location_rl, "field 'locationRl'", LinearLayout.class);
    view_location_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordConfirm = Utils.findRequiredViewAsType(source, R.id.password_confirm, "field 'passwordConfirm'", EditText.class);
    target.passwordDealEt = Utils.findRequiredViewAsType(source, R.id.password_deal_et, "field 'passwordDealEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // An EditText is also a click source here, so taps on it route to onClick like the buttons.
    view = Utils.findRequiredView(source, R.id.recommendation_code_et, "field 'recommendationCodeEt' and method 'onClick'");
    target.recommendationCodeEt = Utils.castView(view, R.id.recommendation_code_et, "field 'recommendationCodeEt'", EditText.class);
    view_recommendation_code_et = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    view_register_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipOneTv = Utils.findRequiredViewAsType(source, R.id.tip_one_tv, "field 'tipOneTv'", TextView.class);
    // top_bar_next, topbar_title and toLocIv are stored as fields only and get no click listener
    // in this binding.
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.toLocIv = Utils.findRequiredViewAsType(source, R.id.to_loc_iv, "field 'toLocIv'", ImageView.class);
    // top_back_bg and tv_tologin get only a click listener and no activity field, so the private
    // field is the only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view_top_back_bg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tologin, "method 'onClick'");
    view_tv_tologin = view;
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
    RegisterActivity target = this.target;
    // Clearing target before anything else makes a repeat call fail at once, instead of reaching
    // setOnClickListener on private fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null, so code that runs after unbind sees null rather than
    // a view of the torn-down layout.
    target.agreementTv = null;
    target.codeEt = null;
    target.codeTv = null;
    target.confirmEyeDeal = null;
    target.confirmPasswordDealEt = null;
    target.eye = null;
    target.eyeCode = null;
    target.eyeConfirm = null;
    target.eyeDeal = null;
    target.locationEt = null;
    target.locationRl = null;
    target.passwordConfirm = null;
    target.passwordDealEt = null;
    target.passwordEt = null;
    target.phoneEt = null;
    target.recommendationCodeEt = null;
    target.registerTv = null;
    target.tipOneTv = null;
    target.top_bar_next = null;
    target.topbar_title = null;
    target.toLocIv = null;
    // Each anonymous listener captures target, so removing them drops the views' references back
    // to the activity.
    view_agreement_tv.setOnClickListener(null);
    view_agreement_tv = null;
    view_code_tv.setOnClickListener(null);
    view_code_tv = null;
    view_confirm_eye_deal.setOnClickListener(null);
    view_confirm_eye_deal = null;
    view_eye.setOnClickListener(null);
    view_eye = null;
    view_eye_code.setOnClickListener(null);
    view_eye_code = null;
    view_eye_confirm.setOnClickListener(null);
    view_eye_confirm = null;
    view_eye_deal.setOnClickListener(null);
    view_eye_deal = null;
    view_location_rl.setOnClickListener(null);
    view_location_rl = null;
    view_recommendation_code_et.setOnClickListener(null);
    view_recommendation_code_et = null;
    view_register_tv.setOnClickListener(null);
    view_register_tv = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
    view_tv_tologin.setOnClickListener(null);
    view_tv_tologin = null;
  }
}
