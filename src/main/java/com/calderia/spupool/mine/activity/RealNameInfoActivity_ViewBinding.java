/*
 * Binds RealNameInfoActivity's form: the name and certificate number edit fields, the sex and
 * certificate type rows with their value texts, the next button and the title bar. The sex row,
 * certificate type row, next button and back area all forward clicks to the activity's single
 * onClick, so that method must branch on the view id. The first three of these are also stored in
 * activity fields, while the back area is held only here. unbind nulls all nine fields and then
 * detaches the four listeners.
 */
package com.calderia.spupool.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of RealNameInfoActivity and routes its clicks.
 */
public class RealNameInfoActivity_ViewBinding implements Unbinder {
  private RealNameInfoActivity target;

  private View view_sex_rl;

  private View view_certificate_type_rl;

  private View view_next_tv;

  private View view_top_back_bg;

  @UiThread
  public RealNameInfoActivity_ViewBinding(RealNameInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameInfoActivity_ViewBinding(final RealNameInfoActivity target, View source) {
    this.target = target;

    View view;
    // Bound as EditText, so the activity's nameTv field must be of a type that can hold one.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_rl, "field 'sexRl' and method 'onClick'");
    target.sexRl = Utils.castView(view, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
    view_sex_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The value texts are plain lookups; only the rows around them receive clicks.
    target.certificateTypeTv = Utils.findRequiredViewAsType(source, R.id.certificate_type_tv, "field 'certificateTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.certificate_type_rl, "field 'certificateTypeRl' and method 'onClick'");
    target.certificateTypeRl = Utils.castView(view, R.id.certificate_type_rl, "field 'certificateTypeRl'", RelativeLayout.class);
    view_certificate_type_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.certificateNumEt = Utils.findRequiredViewAsType(source, R.id.certificate_num_et, "field 'certificateNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view_next_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    // The back area has no field in the activity, so its view is kept in view_top_back_bg for
    // unbind.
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
    RealNameInfoActivity target = this.target;
    // Once this throws, none of the fields or listeners below are touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.sexTv = null;
    target.sexRl = null;
    target.certificateTypeTv = null;
    target.certificateTypeRl = null;
    target.certificateNumEt = null;
    target.nextTv = null;
    target.top_bar_next = null;
    target.topbar_title = null;

    view_sex_rl.setOnClickListener(null);
    view_sex_rl = null;
    view_certificate_type_rl.setOnClickListener(null);
    view_certificate_type_rl = null;
    view_next_tv.setOnClickListener(null);
    view_next_tv = null;
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
  }
}
