/*
 * Binds the views of TransferOperationActivity's layout into its fields and routes clicks on nine
 * of them to its onClick method. The constructor looks up each view in a source view, checks that
 * it exists and has the expected type, and keeps every clickable view in a private field so that
 * unbind can later remove its listener. unbind clears each bound field of the activity and every
 * listener, and it may run only once per binding: a second call throws. Every click passes through
 * a DebouncingOnClickListener before reaching target.onClick, which receives the tapped view.
 */
package com.calderia.spupool.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class TransferOperationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private TransferOperationActivity target;

  /**
   * This field and the eight below each keep one clickable view, so that unbind can detach its
   * listener after the activity's own fields are cleared.
   */
  private View view2131296364;

  private View view2131296839;

  private View view2131296655;

  private View view2131297631;

  private View view2131296539;

  private View view2131297584;

  private View view2131297164;

  private View view2131296527;

  private View view2131297132;

  @UiThread
  public TransferOperationActivity_ViewBinding(TransferOperationActivity target) {
    // Without an explicit source, the activity window's decor view is searched, so every id must
    // be present in the layout the activity currently shows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferOperationActivity_ViewBinding(final TransferOperationActivity target, View source) {
    this.target = target;

    // Holder reused for each clickable view across lookup, cast and listener registration.
    View view;
    // findRequiredViewAsType fails if the id is missing or the view is of another type; the quoted
    // text names the field in that failure.
    target.deductionMethod = Utils.findRequiredViewAsType(source, R.id.deduction_method, "field 'deductionMethod'", LinearLayout.class);
    target.countryLine = Utils.findRequiredView(source, R.id.country_line, "field 'countryLine'");
    target.phoneLine = Utils.findRequiredView(source, R.id.phone_line, "field 'phoneLine'");
    // Clickable views are found untyped first and then cast into the field, so the same view
    // object is both stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.transfer_type_ll, "field 'transferTypeLl' and method 'onClick'");
    target.transferTypeLl = Utils.castView(view, R.id.transfer_type_ll, "field 'transferTypeLl'", LinearLayout.class);
    // Kept aside so the listener can still be removed after unbind has nulled transferTypeLl on
    // the activity.
    view2131297164 = view;
    // The debouncing wrapper passes a tap on to onClick. All nine listeners forward to that one
    // method, so onClick has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are just looked up and typed; they get no listener.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two transfer option views share the single onClick with the other seven clickable views.
    view = Utils.findRequiredView(source, R.id.internal_transfer_tv, "field 'internalTransferTv' and method 'onClick'");
    target.internalTransferTv = Utils.castView(view, R.id.internal_transfer_tv, "field 'internalTransferTv'", TextView.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.external_transfer_tv, "field 'externalTransferTv' and method 'onClick'");
    target.externalTransferTv = Utils.castView(view, R.id.external_transfer_tv, "field 'externalTransferTv'", TextView.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_ll, "field 'rightLl' and method 'onClick'");
    target.rightLl = Utils.castView(view, R.id.right_ll, "field 'rightLl'", LinearLayout.class);
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coinTypeTv = Utils.findRequiredViewAsType(source, R.id.coin_type_tv, "field 'coinTypeTv'", TextView.class);
    target.overallBalanceTv = Utils.findRequiredViewAsType(source, R.id.overall_balance_tv, "field 'overallBalanceTv'", TextView.class);
    target.coinTypeTv2 = Utils.findRequiredViewAsType(source, R.id.coin_type_tv2, "field 'coinTypeTv2'", TextView.class);
    target.totalNumberTv = Utils.findRequiredViewAsType(source, R.id.total_number_tv, "field 'totalNumberTv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.areaCodeTv = Utils.findRequiredViewAsType(source, R.id.area_code_tv, "field 'areaCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_rl, "field 'countryRl' and method 'onClick'");
    target.countryRl = Utils.castView(view, R.id.country_rl, "field 'countryRl'", RelativeLayout.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // phoneTv is bound as an EditText, as are outAddressTv, countTv and feeTv below; the other
    // text views are plain TextView.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", EditText.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.record_ll, "field 'recordLl' and method 'onClick'");
    target.recordLl = Utils.castView(view, R.id.record_ll, "field 'recordLl'", LinearLayout.class);
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneRl = Utils.findRequiredViewAsType(source, R.id.phone_rl, "field 'phoneRl'", RelativeLayout.class);
    target.outAddressTv = Utils.findRequiredViewAsType(source, R.id.out_address_tv, "field 'outAddressTv'", EditText.class);
    target.outAddrRl = Utils.findRequiredViewAsType(source, R.id.out_addr_rl, "field 'outAddrRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.copy_ll, "field 'copyLl' and method 'onClick'");
    target.copyLl = Utils.castView(view, R.id.copy_ll, "field 'copyLl'", LinearLayout.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.outAddrLine = Utils.findRequiredView(source, R.id.out_addr_line, "field 'outAddrLine'");
    // countTv and feeTv are checked as EditText when binding, so a layout with another view type
    // under these ids fails here rather than later.
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", EditText.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", EditText.class);
    // nextTv is the last clickable view and is registered like the others.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view2131297132 = view;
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
    // The target is copied locally and the field is nulled before any clearing, so a second unbind
    // fails the null check and throws IllegalStateException.
    TransferOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the activity is set back to null, which releases the
    // views the activity held through them.
    target.deductionMethod = null;
    target.countryLine = null;
    target.phoneLine = null;
    target.transferTypeLl = null;
    target.centerText = null;
    target.scrollView = null;
    target.backLl = null;
    target.internalTransferTv = null;
    target.externalTransferTv = null;
    target.rightText = null;
    target.rightLl = null;
    target.coinTypeTv = null;
    target.overallBalanceTv = null;
    target.coinTypeTv2 = null;
    target.totalNumberTv = null;
    target.tv1 = null;
    target.areaCodeTv = null;
    target.countryRl = null;
    target.phoneTv = null;
    target.lay = null;
    target.recordLl = null;
    target.phoneRl = null;
    target.outAddressTv = null;
    target.outAddrRl = null;
    target.copyLl = null;
    target.outAddrLine = null;
    target.countTv = null;
    target.feeTv = null;
    target.nextTv = null;

    // Listeners are removed through the saved views rather than the activity fields, which are
    // already null at this point; each holder is then dropped.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
  }
}
