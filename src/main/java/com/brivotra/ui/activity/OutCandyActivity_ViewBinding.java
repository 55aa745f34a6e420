/*
 * Connects OutCandyActivity to its layout. It assigns the four annotated view fields by id with a
 * type check, then attaches debouncing click listeners to the back and next views, and both
 * listeners forward to the activity's onClick. unbind undoes all of this once, nulling the fields
 * and detaching the listeners.
 */
package com.brivotra.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class OutCandyActivity_ViewBinding implements Unbinder {
  private OutCandyActivity target;

  /**
   * Both click views are kept so that unbind can remove their listeners.
   */
  private View topBackBgView;
  private View nextTvView;

  @UiThread
  public OutCandyActivity_ViewBinding(OutCandyActivity target) {
    // Binds against the window's decor view. findRequiredView fails when an id is absent, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutCandyActivity_ViewBinding(final OutCandyActivity target, View source) {
    this.target = target;

    View view;
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.edit_condy_num = Utils.findRequiredViewAsType(source, R.id.edit_condy_num, "field 'edit_condy_num'", EditText.class);
    target.tv_condy_nums = Utils.findRequiredViewAsType(source, R.id.tv_condy_nums, "field 'tv_condy_nums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    topBackBgView = view;
    // The debouncing listener filters rapid repeated clicks before calling onClick. This keeps a
    // quick double tap on next from stacking work.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onClick'");
    nextTvView = view;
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
    OutCandyActivity target = this.target;
    // A second unbind throws. The target is cleared first so that this check catches any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.edit_condy_num = null;
    target.tv_condy_nums = null;

    // Dropping the listeners and references stops this binding from holding the activity's views
    // after unbind.
    topBackBgView.setOnClickListener(null);
    topBackBgView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
