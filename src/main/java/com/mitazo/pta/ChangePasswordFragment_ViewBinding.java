/*
 * Binds the change-password screen's three text fields and two buttons from its inflated view, and
 * routes the buttons' clicks to clearFields and savePassword on the fragment. The constructor does
 * all lookups at once and unbind reverses them. The object can be unbound only once.
 */
package com.mitazo.pta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept so that unbind can detach the clear button's listener; view2131558555 does the same for
   * the save button.
   */
  private View view2131558554;

  private View view2131558555;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, so a layout change fails here, at bind time.
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearButton, "field 'clearButton' and method 'clearFields'");
    target.clearButton = Utils.castView(view, R.id.clearButton, "field 'clearButton'", Button.class);
    view2131558554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFields();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'savePassword'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    view2131558555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.clearButton = null;
    target.saveButton = null;

    view2131558554.setOnClickListener(null);
    view2131558554 = null;
    view2131558555.setOnClickListener(null);
    view2131558555 = null;
  }
}
