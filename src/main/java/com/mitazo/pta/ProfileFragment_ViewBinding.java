/*
 * Connects ProfileFragment's two TextView fields to views found by id in the inflated layout, and
 * clears them again on unbind. findRequiredViewAsType fails with the quoted field name in its
 * message when a view is missing or has another type.
 */
package com.mitazo.pta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.employeeName = Utils.findRequiredViewAsType(source, R.id.employeeName, "field 'employeeName'", TextView.class);
    target.employeeNumber = Utils.findRequiredViewAsType(source, R.id.employeeNumber, "field 'employeeNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.employeeName = null;
    target.employeeNumber = null;
  }
}
