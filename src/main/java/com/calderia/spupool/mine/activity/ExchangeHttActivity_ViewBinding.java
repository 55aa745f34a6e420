/*
 * Connects ExchangeHttActivity's view fields to the views in its layout and sends clicks on
 * back_ll and rightText to the activity's onClick. The constructor looks up each required view,
 * casts it and stores it on the target. unbind reverses this once: it nulls the fields and
 * detaches the two click listeners.
 */
package com.calderia.spupool.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.myview.LoadListView;

public class ExchangeHttActivity_ViewBinding implements Unbinder {
  private ExchangeHttActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131296364;

  private View view2131297628;

  @UiThread
  public ExchangeHttActivity_ViewBinding(ExchangeHttActivity target) {
    // With no explicit root, the window's decor view is used, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeHttActivity_ViewBinding(final ExchangeHttActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296364 = view;
    // DebouncingOnClickListener forwards the click to target.onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LoadListView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeHttActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.centerText = null;
    target.rightText = null;
    target.listview = null;
    target.contentLl = null;
    target.noData = null;

    // Removing the listeners drops the anonymous listeners that hold target, so the views no
    // longer reference the activity.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
  }
}
