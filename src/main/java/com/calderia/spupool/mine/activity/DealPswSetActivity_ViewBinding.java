/*
 * Connects DealPswSetActivity's annotated view fields to views looked up by id under a root view,
 * and sends clicks from five views to the activity's onClick. The one-argument constructor uses
 * the window's decor view as that root. Each lookup throws when a view is missing or has the wrong
 * type, naming the field in the message. The four clickable views that are also fields are found
 * once, cast and stored. The back area is stored only for its listener. unbind reverses
 * everything: it clears the fields and listeners, and a second call throws IllegalStateException.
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

public class DealPswSetActivity_ViewBinding implements Unbinder {
  private DealPswSetActivity target;

  private View eyeNewIvView;

  private View eysConfirmIvView;

  private View getCodeTvView;

  private View submitModifyTvView;

  private View topBackBgView;

  @UiThread
  public DealPswSetActivity_ViewBinding(DealPswSetActivity target) {
    // Using the decor view as root lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealPswSetActivity_ViewBinding(final DealPswSetActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is absent or the
    // view is not a TextView.
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.inputNewPswTv = Utils.findRequiredViewAsType(source, R.id.input_new_psw_tv, "field 'inputNewPswTv'", EditText.class);
    // The view is kept in a field of its own so that unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.eye_new_iv, "field 'eyeNewIv' and method 'onClick'");
    target.eyeNewIv = Utils.castView(view, R.id.eye_new_iv, "field 'eyeNewIv'", ImageView.class);
    eyeNewIvView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the first
    // one has been handled, so a quick double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.confirmPswEt = Utils.findRequiredViewAsType(source, R.id.confirm_psw_et, "field 'confirmPswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eys_confirm_iv, "field 'eysConfirmIv' and method 'onClick'");
    target.eysConfirmIv = Utils.castView(view, R.id.eys_confirm_iv, "field 'eysConfirmIv'", ImageView.class);
    eysConfirmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_modify_tv, "field 'submitModifyTv' and method 'onClick'");
    target.submitModifyTv = Utils.castView(view, R.id.submit_modify_tv, "field 'submitModifyTv'", TextView.class);
    submitModifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // top_back_bg has no matching field in the activity. It is bound only for its click, and only
    // topBackBgView holds it.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    topBackBgView = view;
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
    DealPswSetActivity target = this.target;
    // A null target means unbind has already run. Clearing it before the other steps makes any
    // later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.topbar_title = null;
    target.top_bar_next = null;
    target.inputNewPswTv = null;
    target.eyeNewIv = null;
    target.confirmPswEt = null;
    target.eysConfirmIv = null;
    target.getCodeTv = null;
    target.submitModifyTv = null;
    target.codeEt = null;

    // Removing each listener breaks the link from the view back to the target that the anonymous
    // listener held.
    eyeNewIvView.setOnClickListener(null);
    eyeNewIvView = null;
    eysConfirmIvView.setOnClickListener(null);
    eysConfirmIvView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    submitModifyTvView.setOnClickListener(null);
    submitModifyTvView = null;
    topBackBgView.setOnClickListener(null);
    topBackBgView = null;
  }
}
