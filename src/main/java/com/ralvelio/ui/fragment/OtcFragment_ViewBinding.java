/*
 * Looks up the rcv_pub view in the source view and stores it in the fragment's rcv field; unbind
 * sets that field back to null.
 */
package com.ralvelio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

public class OtcFragment_ViewBinding implements Unbinder {
  private OtcFragment target;

  @UiThread
  public OtcFragment_ViewBinding(OtcFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_pub, "field 'rcv'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtcFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
