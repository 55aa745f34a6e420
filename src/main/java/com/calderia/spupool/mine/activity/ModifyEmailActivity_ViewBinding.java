/*
 * Connects ModifyEmailActivity's five view fields to the views in its window and sends clicks on
 * four views to the activity's onClick. Each clickable view is also kept in a field of this object
 * so that unbind can detach its listener. unbind then nulls the activity's fields and can run only
 * once.
 */
package com.calderia.spupool.mine.activity;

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

public class ModifyEmailActivity_ViewBinding implements Unbinder {
  private ModifyEmailActivity target;

  private View view2131296364;

  private View view2131296570;

  private View view2131297845;

  private View view2131297843;

  @UiThread
  public ModifyEmailActivity_ViewBinding(ModifyEmailActivity target) {
    // Lookups start at the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyEmailActivity_ViewBinding(final ModifyEmailActivity target, View source) {
    this.target = target;

    View view;
    // These four listeners match the ids in the activity's @OnClick list, and each one passes the
    // clicked view so that onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_text, "field 'deleteText' and method 'onClick'");
    target.deleteText = Utils.castView(view, R.id.delete_text, "field 'deleteText'", ImageView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_bar_next, "field 'top_bar_next' and method 'onClick'");
    target.top_bar_next = Utils.castView(view, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    view2131297845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here, since the activity has no field for this view.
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
    ModifyEmailActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.emailEt = null;
    target.deleteText = null;
    target.topbar_title = null;
    target.top_bar_next = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131297845.setOnClickListener(null);
    view2131297845 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
  }
}
