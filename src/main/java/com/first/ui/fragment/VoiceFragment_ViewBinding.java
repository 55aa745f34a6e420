/*
 * Connects VoiceFragment's annotated fields to views in the inflated layout and routes clicks on
 * the share text and the play image to its onClick. The constructor looks up each required view by
 * id and casts it to the field's type. The two clickable views are also kept in fields so that
 * unbind can detach their listeners. unbind nulls every field and can run once per binding.
 */
package com.first.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class VoiceFragment_ViewBinding implements Unbinder {
  private VoiceFragment target;

  /**
   * Kept only so unbind can clear the share view's click listener.
   */
  private View view2131298208;

  private View view2131296820;

  @UiThread
  public VoiceFragment_ViewBinding(final VoiceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_voicce_share, "field 'tv_voicce_share' and method 'onClick'");
    target.tv_voicce_share = Utils.castView(view, R.id.tv_voicce_share, "field 'tv_voicce_share'", TextView.class);
    view2131298208 = view;
    // Clicks pass through DebouncingOnClickListener, so a rapid second tap is dropped before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_voice_play, "field 'img_voice_play' and method 'onClick'");
    target.img_voice_play = Utils.castView(view, R.id.img_voice_play, "field 'img_voice_play'", ImageView.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_voice_title = Utils.findRequiredViewAsType(source, R.id.tv_voice_title, "field 'tv_voice_title'", TextView.class);
    target.img_voice_cover = Utils.findRequiredViewAsType(source, R.id.img_voice_cover, "field 'img_voice_cover'", ImageView.class);
    target.linear_voice_bottom = Utils.findRequiredViewAsType(source, R.id.linear_voice_bottom, "field 'linear_voice_bottom'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_voicce_share = null;
    target.rcv = null;
    target.img_voice_play = null;
    target.tv_voice_title = null;
    target.img_voice_cover = null;
    target.linear_voice_bottom = null;
    target.tv_no_data = null;

    // Removing the listeners drops their references to the fragment.
    view2131298208.setOnClickListener(null);
    view2131298208 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
  }
}
