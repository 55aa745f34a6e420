/*
 * Fills four view fields of WalletFragment from the given root view and clears them again on
 * unbind. No listeners are attached, so the binding holds nothing but the fragment reference.
 * unbind drops that reference first and then nulls each field, and a second call throws
 * IllegalStateException.
 */
package com.calderia.spupool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.myview.LoadListView;

/**
 * Binds the views of WalletFragment.
 */
public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, so the
    // layout must contain all four views.
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.addAssertIv = Utils.findRequiredViewAsType(source, R.id.add_assert_iv, "field 'addAssertIv'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LoadListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.addAssertIv = null;
    target.listview = null;
    target.swipeRefreshLayout = null;
  }
}
