/*
 * Finds the RecyclerView with the timesheetList id and assigns it to
 * TimesheetFragment.timesheetList. It raises an error naming the field if the view is absent or of
 * another type. unbind nulls that field and the target, and throws if called a second time.
 */
package com.mitazo.pta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TimesheetFragment_ViewBinding implements Unbinder {
  private TimesheetFragment target;

  @UiThread
  public TimesheetFragment_ViewBinding(TimesheetFragment target, View source) {
    this.target = target;

    target.timesheetList = Utils.findRequiredViewAsType(source, R.id.timesheetList, "field 'timesheetList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimesheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timesheetList = null;
  }
}
