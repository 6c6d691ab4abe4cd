/*
 * Assigns SearchListDialog's search EditText and result ListView from the inflated view by id, and
 * sets both back to null on unbind. The constructor needs both views to exist with exactly those
 * types.
 */
package com.mitazo.pta;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchListDialog_ViewBinding implements Unbinder {
  private SearchListDialog target;

  @UiThread
  public SearchListDialog_ViewBinding(SearchListDialog target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is absent or of the
    // wrong type.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", EditText.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.searchList, "field 'searchList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListDialog target = this.target;
    // target is nulled on the first unbind, so only one unbind succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.searchList = null;
  }
}
