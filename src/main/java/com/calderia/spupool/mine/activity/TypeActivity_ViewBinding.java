/*
 * Binds TypeActivity's four @BindView fields by looking up each id under source and casting the
 * view to the field's type. It attaches no listeners; TypeActivity sets its own in init. unbind
 * clears those fields once and throws on any repeat.
 */
package com.calderia.spupool.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class TypeActivity_ViewBinding implements Unbinder {
  private TypeActivity target;

  @UiThread
  public TypeActivity_ViewBinding(TypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeActivity_ViewBinding(TypeActivity target, View source) {
    this.target = target;

    // Throws if any id is missing or has the wrong class, so init can rely on these fields being
    // non-null.
    target.top_back_bg = Utils.findRequiredViewAsType(source, R.id.top_back_bg, "field 'top_back_bg'", RelativeLayout.class);
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_back_bg = null;
    target.topbar_title = null;
    target.top_bar_next = null;
    target.listview = null;
  }
}
