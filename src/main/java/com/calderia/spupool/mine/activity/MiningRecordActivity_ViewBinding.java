/*
 * Binds MiningRecordActivity's back icon, title text, list, content container and empty-data
 * container, and sends back-icon clicks to the activity's onClick. The back icon is the only view
 * that is both stored in the activity and given a listener; the rest are plain lookups. unbind
 * nulls every field and removes the listener, and it throws if the binding was already released.
 */
package com.calderia.spupool.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

/**
 * Binds the views of MiningRecordActivity and routes its clicks.
 */
public class MiningRecordActivity_ViewBinding implements Unbinder {
  private MiningRecordActivity target;

  private View view_back;

  @UiThread
  public MiningRecordActivity_ViewBinding(MiningRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiningRecordActivity_ViewBinding(final MiningRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // The back icon is looked up once and cast to ImageView, so the same instance becomes both the
    // field and the click source.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // contentLl and noData are both required LinearLayouts; choosing which one to show is left to
    // the activity.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiningRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.centerText = null;
    target.listview = null;
    target.contentLl = null;
    target.noData = null;

    view_back.setOnClickListener(null);
    view_back = null;
  }
}
