/*
 * Connects RecruitingActivity's name, avatar, QR code and second name fields to its layout. Taps
 * on top_back_bg go to the activity's onViewClicked. Lookups start at the window's decor view
 * unless a root is passed, and a missing or mistyped view throws at once. unbind clears the fields
 * and detaches the listener; a second call throws.
 */
package com.brivotra.ui.activity;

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
 * Binds the views of RecruitingActivity and routes its clicks.
 */
public class RecruitingActivity_ViewBinding implements Unbinder {
  private RecruitingActivity target;

  private View view_top_back_bg;

  @UiThread
  public RecruitingActivity_ViewBinding(RecruitingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitingActivity_ViewBinding(final RecruitingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", SimpleDraweeView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.tvnames = Utils.findRequiredViewAsType(source, R.id.tvnames, "field 'tvnames'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onViewClicked'");
    // Kept in a field so unbind can remove the click listener from this view.
    view_top_back_bg = view;
    // The debouncing listener drops repeat taps that land right after the first, so a quick double
    // tap runs onViewClicked once. The tapped view is passed on so the activity can tell which
    // control was hit.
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
    RecruitingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.img_head = null;
    target.qrCode = null;
    target.tvnames = null;

    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
