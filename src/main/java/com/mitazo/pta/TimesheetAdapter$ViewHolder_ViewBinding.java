/*
 * Binds a timesheet row's three text views into a TimesheetAdapter.ViewHolder. It routes clicks on
 * the row to timesheetDetails and clicks on its delete control to deleteTimesheet. Only the two
 * click views are kept in fields, because unbind must detach their listeners; the text views carry
 * no listener and are only nulled.
 */
package com.mitazo.pta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimesheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimesheetAdapter.ViewHolder target;

  private View view2131558586;

  private View view2131558585;

  @UiThread
  public TimesheetAdapter$ViewHolder_ViewBinding(final TimesheetAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.workOrder = Utils.findRequiredViewAsType(source, R.id.workOrder, "field 'workOrder'", TextView.class);
    target.activityType = Utils.findRequiredViewAsType(source, R.id.activityType, "field 'activityType'", TextView.class);
    target.hours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hours'", TextView.class);
    // The row and delete views are looked up only for their clicks, so the holder has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.timesheetRow, "method 'timesheetDetails'");
    view2131558586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timesheetDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteTimesheet, "method 'deleteTimesheet'");
    view2131558585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteTimesheet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimesheetAdapter.ViewHolder target = this.target;
    // A second call throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workOrder = null;
    target.activityType = null;
    target.hours = null;

    view2131558586.setOnClickListener(null);
    view2131558586 = null;
    view2131558585.setOnClickListener(null);
    view2131558585 = null;
  }
}
