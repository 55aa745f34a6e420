/*
 * Connects CoinTypeActivity to its layout by finding three required views by id and storing them
 * in the activity's fields. unbind clears them again and may run only once.
 */
package com.calderia.spupool.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class CoinTypeActivity_ViewBinding implements Unbinder {
  private CoinTypeActivity target;

  @UiThread
  public CoinTypeActivity_ViewBinding(CoinTypeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinTypeActivity_ViewBinding(CoinTypeActivity target, View source) {
    this.target = target;

    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.coinListview = Utils.findRequiredViewAsType(source, R.id.coin_listview, "field 'coinListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinTypeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.centerText = null;
    target.coinListview = null;
  }
}
