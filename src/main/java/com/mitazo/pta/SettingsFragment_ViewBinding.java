/*
 * Connects the views of the settings layout to SettingsFragment's fields. It routes clicks on the
 * change-password label, the clear button and the save button to changePassword, clearFields and
 * validateSettings. The constructor does the lookups and registers the listeners; unbind reverses
 * both and may be called only once per instance. The three views that carry listeners are kept in
 * their own fields so unbind can still detach them after it has nulled the fragment's fields.
 */
package com.mitazo.pta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View view2131558578;

  private View view2131558554;

  private View view2131558555;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has a different type, so
    // the layout and these fields must change together.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.serviceUrl = Utils.findRequiredViewAsType(source, R.id.serviceUrl, "field 'serviceUrl'", EditText.class);
    View view;
    // changePassword needs both a field and a click handler, so the view is found once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.changePassword, "field 'changePassword' and method 'changePassword'");
    target.changePassword = Utils.castView(view, R.id.changePassword, "field 'changePassword'", TextView.class);
    view2131558578 = view;
    // DebouncingOnClickListener damps rapid repeat taps, so a quick double tap does not start the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    target.employeeName = Utils.findRequiredViewAsType(source, R.id.employeeName, "field 'employeeName'", TextView.class);
    target.employeeNumber = Utils.findRequiredViewAsType(source, R.id.employeeNumber, "field 'employeeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearButton, "field 'clearButton' and method 'clearFields'");
    target.clearButton = Utils.castView(view, R.id.clearButton, "field 'clearButton'", Button.class);
    view2131558554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFields();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'validateSettings'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    view2131558555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateSettings();
      }
    });
    target.tenancySpinner = Utils.findRequiredViewAsType(source, R.id.tenancy, "field 'tenancySpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.password = null;
    target.serviceUrl = null;
    target.changePassword = null;
    target.employeeName = null;
    target.employeeNumber = null;
    target.clearButton = null;
    target.saveButton = null;
    target.tenancySpinner = null;

    // Detaching the listeners drops the references the views hold back to the fragment through
    // target.
    view2131558578.setOnClickListener(null);
    view2131558578 = null;
    view2131558554.setOnClickListener(null);
    view2131558554 = null;
    view2131558555.setOnClickListener(null);
    view2131558555 = null;
  }
}
