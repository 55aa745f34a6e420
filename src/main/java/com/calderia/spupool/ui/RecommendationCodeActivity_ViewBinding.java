/*
 * Binds RecommendationCodeActivity's title bar, the modifyImg drawee view, the leverTv and nameTv
 * texts, the code text and the QR image from a root view by id. Three views, code_content_tv,
 * qr_code and top_back_bg, forward clicks to the same onViewClicked(View), which receives the
 * clicked view to tell them apart. The constructor does all lookups in order and throws
 * IllegalStateException at the first missing or mistyped view. unbind reverses the work once,
 * nulling the target first so any repeat throws.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the views of RecommendationCodeActivity and routes its clicks.
 */
public class RecommendationCodeActivity_ViewBinding implements Unbinder {
  private RecommendationCodeActivity target;

  /**
   * Same object as target.codeContentTv. The private copy survives the target field being nulled,
   * so unbind can still detach its listener.
   */
  private View view_code_content_tv;

  private View view_qr_code;

  private View view_top_back_bg;

  @UiThread
  public RecommendationCodeActivity_ViewBinding(RecommendationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendationCodeActivity_ViewBinding(final RecommendationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    // modifyImg must be a Fresco SimpleDraweeView in the layout, or the typed lookup throws.
    target.modifyImg = Utils.findRequiredViewAsType(source, R.id.modify_img, "field 'modifyImg'", SimpleDraweeView.class);
    target.leverTv = Utils.findRequiredViewAsType(source, R.id.lever_tv, "field 'leverTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The field and the listener come from one lookup, so a click arrives with exactly the view
    // stored in codeContentTv.
    view = Utils.findRequiredView(source, R.id.code_content_tv, "field 'codeContentTv' and method 'onViewClicked'");
    target.codeContentTv = Utils.castView(view, R.id.code_content_tv, "field 'codeContentTv'", TextView.class);
    view_code_content_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code, "field 'qrCode' and method 'onViewClicked'");
    target.qrCode = Utils.castView(view, R.id.qr_code, "field 'qrCode'", ImageView.class);
    view_qr_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top_back_bg is bound for its click only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onViewClicked'");
    view_top_back_bg = view;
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
    RecommendationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar_next = null;
    target.topbar_title = null;
    target.modifyImg = null;
    target.leverTv = null;
    target.nameTv = null;
    target.codeContentTv = null;
    target.qrCode = null;

    // Each listener captured the activity, so clearing them keeps these views from calling into it
    // after unbind.
    view_code_content_tv.setOnClickListener(null);
    view_code_content_tv = null;
    view_qr_code.setOnClickListener(null);
    view_qr_code = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
