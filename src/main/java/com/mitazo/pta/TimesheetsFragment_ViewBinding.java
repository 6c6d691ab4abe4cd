/*
 * Binds TimesheetsFragment's button field and routes its clicks to onButtonPressed through a
 * debouncing click listener. The view is also kept in timesheetsButtonView, so unbind can remove
 * the click listener after nulling the fragment's field. A second unbind throws because target is
 * already null.
 */
package com.mitazo.pta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimesheetsFragment_ViewBinding implements Unbinder {
  private TimesheetsFragment target;

  private View timesheetsButtonView;

  @UiThread
  public TimesheetsFragment_ViewBinding(final TimesheetsFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once, then used for both the field and the click listener, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.timesheetsButton, "field 'timesheetsButton' and method 'onButtonPressed'");
    target.timesheetsButton = Utils.castView(view, R.id.timesheetsButton, "field 'timesheetsButton'", Button.class);
    timesheetsButtonView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap calls onButtonPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimesheetsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timesheetsButton = null;

    // Removing the listener stops clicks from reaching a fragment whose bound fields have just
    // been cleared.
    timesheetsButtonView.setOnClickListener(null);
    timesheetsButtonView = null;
  }
}
