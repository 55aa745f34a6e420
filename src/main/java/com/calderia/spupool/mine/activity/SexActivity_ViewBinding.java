/*
 * Connects SexActivity's layout to the activity's fields and click handling. The constructor looks
 * up each view by id under source and stores it in the target's field. For maleTv, femaleTv,
 * backLl and top_back_bg it also keeps the view in a private field and attaches a debouncing
 * listener that calls target.onClick. unbind undoes this by clearing the fields and detaching
 * those listeners, and it can succeed only once per binding.
 */
package com.calderia.spupool.mine.activity;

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

public class SexActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind checks this to refuse a second call.
   */
  private SexActivity target;

  private View view2131297066;

  private View view2131296669;

  private View view2131296364;

  private View view2131297843;

  @UiThread
  public SexActivity_ViewBinding(SexActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexActivity_ViewBinding(final SexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The quoted text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.male_tv, "field 'maleTv' and method 'onClick'");
    target.maleTv = Utils.castView(view, R.id.male_tv, "field 'maleTv'", TextView.class);
    view2131297066 = view;
    // All four listeners call the same target.onClick, so that method must tell the views apart,
    // for example by the clicked view's id. The debouncing base drops a second click that arrives
    // before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.female_tv, "field 'femaleTv' and method 'onClick'");
    target.femaleTv = Utils.castView(view, R.id.female_tv, "field 'femaleTv'", TextView.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These image and title views get no listener, so unbind only nulls their fields.
    target.maleImage = Utils.findRequiredViewAsType(source, R.id.male_image, "field 'maleImage'", ImageView.class);
    target.femaleImage = Utils.findRequiredViewAsType(source, R.id.female_image, "field 'femaleImage'", ImageView.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    // top_back_bg is kept here only so its listener can be removed later; the target has no field
    // for it.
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
    SexActivity target = this.target;
    // A repeated unbind fails fast here instead of calling methods on views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maleTv = null;
    target.femaleTv = null;
    target.backLl = null;
    target.maleImage = null;
    target.femaleImage = null;
    target.topbar_title = null;
    target.top_bar_next = null;

    // Removing each listener breaks the link from the view back to target, which the anonymous
    // listener captured.
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
  }
}
