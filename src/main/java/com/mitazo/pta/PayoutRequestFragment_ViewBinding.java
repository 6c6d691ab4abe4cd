/*
 * Binds PayoutRequestFragment's payoutRequestsList field to the RecyclerView with id
 * payoutRequestList, and clears that field on unbind.
 */
package com.mitazo.pta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PayoutRequestFragment_ViewBinding implements Unbinder {
  private PayoutRequestFragment target;

  @UiThread
  public PayoutRequestFragment_ViewBinding(PayoutRequestFragment target, View source) {
    this.target = target;

    target.payoutRequestsList = Utils.findRequiredViewAsType(source, R.id.payoutRequestList, "field 'payoutRequestsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayoutRequestFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payoutRequestsList = null;
  }
}
