/*
 * Fills a PayoutRequestAdapter.ViewHolder's two TextView fields from its row view and clears them
 * again on unbind.
 */
package com.mitazo.pta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PayoutRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayoutRequestAdapter.ViewHolder target;

  @UiThread
  public PayoutRequestAdapter$ViewHolder_ViewBinding(PayoutRequestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent from the
    // row or the view found is not a TextView.
    target.employeeId = Utils.findRequiredViewAsType(source, R.id.EMPLOYEE_ID, "field 'employeeId'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.AMOUNT, "field 'amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayoutRequestAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.employeeId = null;
    target.amount = null;
  }
}
