/*
 * Binds the views of ServiceRenewalActivity's layout into the activity's fields and wires click
 * handling, then releases everything again in unbind. The constructor looks up each required view
 * by id and casts it to the field's type. It gives back_ll and commit_bill_tv one debounced click
 * listener each, and both listeners forward to the activity's nViewClicked. The binding keeps its
 * own references to those two clickable views so that unbind can detach their listeners after the
 * activity's fields have been nulled.
 */
package com.calderia.spupool.ui;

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

public class ServiceRenewalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as already cleared.
   */
  private ServiceRenewalActivity target;

  private View backLlView;

  private View commitBillTvView;

  @UiThread
  public ServiceRenewalActivity_ViewBinding(ServiceRenewalActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRenewalActivity_ViewBinding(final ServiceRenewalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'nViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    // Kept separately from target.backLl so unbind can still reach the view after clearing the
    // activity's field.
    backLlView = view;
    // The debouncing listener suppresses a rapid second click, so nViewClicked is not run twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nViewClicked(clickedView);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.limitTimeTv = Utils.findRequiredViewAsType(source, R.id.limit_time_tv, "field 'limitTimeTv'", TextView.class);
    target.pushTv = Utils.findRequiredViewAsType(source, R.id.push_tv, "field 'pushTv'", ImageView.class);
    target.communicationGroupTv = Utils.findRequiredViewAsType(source, R.id.communication_group_tv, "field 'communicationGroupTv'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.commit_bill_tv, "field 'commitBillTv' and method 'nViewClicked'");
    target.commitBillTv = Utils.castView(view, R.id.commit_bill_tv, "field 'commitBillTv'", TextView.class);
    commitBillTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRenewalActivity target = this.target;
    // A second unbind call fails here instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.centerText = null;
    target.nameTv = null;
    target.limitTimeTv = null;
    target.pushTv = null;
    target.communicationGroupTv = null;
    target.listview = null;
    target.commitBillTv = null;

    // Listeners are detached so the views stop holding references back to the cleared activity.
    backLlView.setOnClickListener(null);
    backLlView = null;
    commitBillTvView.setOnClickListener(null);
    commitBillTvView = null;
  }
}
