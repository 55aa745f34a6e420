/*
 * Binds the views of the NewBieGuideDetailActivity screen to the activity's fields and sends
 * clicks on img_to_top and top_back_bg to the activity's onClick, and unbind undoes all of it. The
 * constructor looks up each view by id under a source view, which by default is the window's decor
 * view; Butter Knife's Utils throws if a required view is missing or has the wrong type. The two
 * clickable views are kept in fields so that unbind can detach their listeners. unbind may run
 * once after binding, because a second call throws.
 */
package com.first.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.CustomScrollView;

public class NewBieGuideDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private NewBieGuideDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener set on img_to_top.
   */
  private View view2131296816;

  /**
   * Kept so that unbind can remove the click listener set on top_back_bg.
   */
  private View view2131297843;

  @UiThread
  public NewBieGuideDetailActivity_ViewBinding(NewBieGuideDetailActivity target) {
    // Searches the whole decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBieGuideDetailActivity_ViewBinding(final NewBieGuideDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
    // img_to_top is both stored in a field and given a listener, so it is found untyped first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.img_to_top, "field 'img_to_top' and method 'onClick'");
    target.img_to_top = Utils.castView(view, R.id.img_to_top, "field 'img_to_top'", ImageView.class);
    view2131296816 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    // top_back_bg is only a click target and has no field, so it is not cast.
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
    NewBieGuideDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.scrollview = null;
    target.img_to_top = null;
    target.tv_title = null;
    target.tv_create_time = null;
    target.tv_context = null;

    // Clearing the listeners drops the views' references back to the activity.
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
  }
}
