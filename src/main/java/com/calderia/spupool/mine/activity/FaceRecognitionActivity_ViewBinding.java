/*
 * Connects FaceRecognitionActivity's eight view fields to the views in its layout and routes
 * clicks on front_iv, face_recognition_tv and top_back_bg to the activity's onClick. top_back_bg
 * is bound only for its click and has no field. Each clickable view is also kept in a private
 * field so that unbind can detach its listener. unbind may run once: it nulls the activity's
 * fields, clears the three listeners and drops the target.
 */
package com.calderia.spupool.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FaceRecognitionActivity_ViewBinding implements Unbinder {
  private FaceRecognitionActivity target;

  /**
   * These three fields hold the clickable views only so their listeners can be removed in unbind.
   */
  private View view2131296704;

  private View view2131296663;

  private View view2131297843;

  @UiThread
  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target) {
    // The decor view serves as the lookup root, so this constructor needs the activity's content
    // to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceRecognitionActivity_ViewBinding(final FaceRecognitionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView.
    target.tipOneTv = Utils.findRequiredViewAsType(source, R.id.tip_one_tv, "field 'tipOneTv'", TextView.class);
    target.tipTwoTv = Utils.findRequiredViewAsType(source, R.id.tip_two_tv, "field 'tipTwoTv'", TextView.class);
    target.tipThreeTv = Utils.findRequiredViewAsType(source, R.id.tip_three_tv, "field 'tipThreeTv'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.front_iv, "field 'frontIv' and method 'onClick'");
    // front_iv is cast to CircleImageView from the circleimageview library, so the layout must use
    // that class.
    target.frontIv = Utils.castView(view, R.id.front_iv, "field 'frontIv'", CircleImageView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_recognition_tv, "field 'faceRecognitionTv' and method 'onClick'");
    target.faceRecognitionTv = Utils.castView(view, R.id.face_recognition_tv, "field 'faceRecognitionTv'", TextView.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // Only the click is bound here; the activity holds no field for this view.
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
    FaceRecognitionActivity target = this.target;
    // target is nulled below, so a repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipOneTv = null;
    target.tipTwoTv = null;
    target.tipThreeTv = null;
    target.back = null;
    target.frontIv = null;
    target.faceRecognitionTv = null;
    target.topbar_title = null;
    target.top_bar_next = null;

    // Each of the three stored views loses its listener, and with it the reference to the
    // activity.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
  }
}
