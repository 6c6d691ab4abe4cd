/*
 * Finds the view with the timeOffRequestList id and assigns it to the fragment's ListView field.
 * It fails with the field name if the view is missing or is not a ListView. unbind nulls the field
 * and drops the target, so a second unbind throws IllegalStateException.
 */
package com.mitazo.pta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TimeOffRequestFragment_ViewBinding implements Unbinder {
  private TimeOffRequestFragment target;

  @UiThread
  public TimeOffRequestFragment_ViewBinding(TimeOffRequestFragment target, View source) {
    this.target = target;

    target.timeOffRequestList = Utils.findRequiredViewAsType(source, R.id.timeOffRequestList, "field 'timeOffRequestList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeOffRequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeOffRequestList = null;
  }
}
