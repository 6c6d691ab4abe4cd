/*
 * Connects TimesheetDetailsFragment's view fields to the views of its inflated layout and wires up
 * its handlers. A text watcher on the base id field calls clearActivityDescription, and click
 * listeners on the search, select-activity and save-activity buttons call their methods. The
 * constructor does all the binding. unbind undoes it by clearing every field and removing each
 * listener, and it may be called only once.
 */
package com.mitazo.pta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps each view that was given a listener, so that unbind can remove the listener again.
 */
public class TimesheetDetailsFragment_ViewBinding implements Unbinder {
  private TimesheetDetailsFragment target;

  private View view2131558593;

  /**
   * Kept so unbind can remove this exact instance, since removeTextChangedListener needs the same
   * object that was added.
   */
  private TextWatcher view2131558593TextWatcher;

  private View view2131558594;

  private View view2131558591;

  private View view2131558592;

  @UiThread
  public TimesheetDetailsFragment_ViewBinding(final TimesheetDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the view; the description
    // names both the field and the method that are bound to it.
    view = Utils.findRequiredView(source, R.id.baseId, "field 'baseId' and method 'clearActivityDescription'");
    target.baseId = Utils.castView(view, R.id.baseId, "field 'baseId'", EditText.class);
    view2131558593 = view;
    // Only onTextChanged passes the call on; the other two callbacks do nothing.
    view2131558593TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.clearActivityDescription();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131558593TextWatcher);
    target.activityDescription = Utils.findRequiredViewAsType(source, R.id.activityDescription, "field 'activityDescription'", TextView.class);
    target.lotId = Utils.findRequiredViewAsType(source, R.id.lotId, "field 'lotId'", EditText.class);
    target.splitId = Utils.findRequiredViewAsType(source, R.id.splitId, "field 'splitId'", EditText.class);
    target.subId = Utils.findRequiredViewAsType(source, R.id.subId, "field 'subId'", EditText.class);
    target.operationId = Utils.findRequiredViewAsType(source, R.id.operationId, "field 'operationId'", EditText.class);
    target.hours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hours'", EditText.class);
    target.earningCodeSpinner = Utils.findRequiredViewAsType(source, R.id.earningCode, "field 'earningCodeSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'searchWorkOrders'");
    target.searchButton = Utils.castView(view, R.id.searchButton, "field 'searchButton'", Button.class);
    view2131558594 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchWorkOrders();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectActivityButton, "field 'selectActivityButton' and method 'showActivityTypes'");
    target.selectActivityButton = Utils.castView(view, R.id.selectActivityButton, "field 'selectActivityButton'", Button.class);
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActivityTypes();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveActivityButton, "field 'saveActivityButton' and method 'saveActivityType'");
    target.saveActivityButton = Utils.castView(view, R.id.saveActivityButton, "field 'saveActivityButton'", Button.class);
    view2131558592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveActivityType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimesheetDetailsFragment target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call is caught by the check above.
    this.target = null;

    target.baseId = null;
    target.activityDescription = null;
    target.lotId = null;
    target.splitId = null;
    target.subId = null;
    target.operationId = null;
    target.hours = null;
    target.earningCodeSpinner = null;
    target.searchButton = null;
    target.selectActivityButton = null;
    target.saveActivityButton = null;

    ((TextView) view2131558593).removeTextChangedListener(view2131558593TextWatcher);
    // The watcher was removed from the base id view on the line before, so both references can now
    // be dropped.
    view2131558593TextWatcher = null;
    view2131558593 = null;
    // Clearing the click listeners means the buttons no longer hold references to the fragment
    // through them.
    view2131558594.setOnClickListener(null);
    view2131558594 = null;
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558592.setOnClickListener(null);
    view2131558592 = null;
  }
}
