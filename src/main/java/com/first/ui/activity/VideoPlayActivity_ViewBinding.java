/*
 * Binds the video screen's player view, a stop image and a share label into the activity. It wires
 * the share label and the back area to the activity's onClick. The share label is both a field and
 * a click source, so a single lookup feeds both. unbind nulls the three fields and detaches both
 * listeners, in that order, and refuses a second call.
 */
package com.first.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.calderia.spupool.view.IVideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of VideoPlayActivity and routes its clicks.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  private View view_top_back_bg;

  private View view_tv_video_share;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // IVideoView is type-checked like any other view, so the layout must place a view of that
    // class at this id.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", IVideoView.class);
    target.img_video_stops = Utils.findRequiredViewAsType(source, R.id.img_video_stops, "field 'img_video_stops'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_share, "field 'tv_video_share' and method 'onClick'");
    // castView re-checks the found view as a TextView before it is stored in the activity.
    target.tv_video_share = Utils.castView(view, R.id.tv_video_share, "field 'tv_video_share'", TextView.class);
    view_tv_video_share = view;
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
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.img_video_stops = null;
    target.tv_video_share = null;

    // Listeners are detached through the private copies, since tv_video_share on the activity was
    // already nulled above.
    view_top_back_bg.setOnClickListener(null);
    view_top_back_bg = null;
    view_tv_video_share.setOnClickListener(null);
    view_tv_video_share = null;
  }
}
