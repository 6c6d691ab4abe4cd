/*
 * Wires PayoutRequestDetailsFragment's six view fields to the views in its layout and routes
 * clicks on the payout-all checkbox to showHideAmount. The checkbox view is kept in payoutAllView
 * so that unbind can detach its click listener after clearing the fields.
 */
package com.mitazo.pta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayoutRequestDetailsFragment_ViewBinding implements Unbinder {
  private PayoutRequestDetailsFragment target;

  private View payoutAllView;

  @UiThread
  public PayoutRequestDetailsFragment_ViewBinding(final PayoutRequestDetailsFragment target,
      View source) {
    this.target = target;

    target.payoutType = Utils.findRequiredViewAsType(source, R.id.PAYOUT_TYPE, "field 'payoutType'", Spinner.class);
    target.payoutDate = Utils.findRequiredViewAsType(source, R.id.PAYOUT_DATE, "field 'payoutDate'", Spinner.class);
    View view;
    // The checkbox is looked up as a plain View first because it serves both as a field and as a
    // click source; castView then checks that it is a CheckBox.
    view = Utils.findRequiredView(source, R.id.PAYOUT_ALL, "field 'payoutAll' and method 'showHideAmount'");
    target.payoutAll = Utils.castView(view, R.id.PAYOUT_ALL, "field 'payoutAll'", CheckBox.class);
    payoutAllView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has moved past the
    // one it is handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHideAmount();
      }
    });
    target.amount = Utils.findRequiredViewAsType(source, R.id.AMOUNT, "field 'amount'", EditText.class);
    target.amountRow = Utils.findRequiredViewAsType(source, R.id.AmountRow, "field 'amountRow'", TableRow.class);
    // The divider field is a plain View, so it is stored without any cast.
    target.divider = Utils.findRequiredView(source, R.id.divider4, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayoutRequestDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payoutType = null;
    target.payoutDate = null;
    target.payoutAll = null;
    target.amount = null;
    target.amountRow = null;
    target.divider = null;

    // Removing the listener cuts the link from the checkbox back to the fragment before the stored
    // view itself is dropped.
    payoutAllView.setOnClickListener(null);
    payoutAllView = null;
  }
}
