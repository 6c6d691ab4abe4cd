/*
 * Binds the dashboard's name and number labels and its timesheet button, and sends button clicks
 * to gotoTodaysTimesheet; unbind clears these and may be called only once.
 */
package com.mitazo.pta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  private View view2131558561;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    target.employeeName = Utils.findRequiredViewAsType(source, R.id.employeeName, "field 'employeeName'", TextView.class);
    target.employeeNumber = Utils.findRequiredViewAsType(source, R.id.employeeNumber, "field 'employeeNumber'", TextView.class);
    // The button is looked up once and kept in view2131558561, so unbind can remove its click
    // listener later.
    view = Utils.findRequiredView(source, R.id.timesheet_button, "field 'timesheetButton' and method 'gotoTodaysTimesheet'");
    target.timesheetButton = Utils.castView(view, R.id.timesheet_button, "field 'timesheetButton'", Button.class);
    view2131558561 = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a burst
    // of taps triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTodaysTimesheet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.employeeName = null;
    target.employeeNumber = null;
    target.timesheetButton = null;

    // Detaching the listener stops the button from holding on to the fragment after unbinding.
    view2131558561.setOnClickListener(null);
    view2131558561 = null;
  }
}
