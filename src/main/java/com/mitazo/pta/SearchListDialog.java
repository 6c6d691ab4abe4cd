/*
 * Alert dialog that shows a list of items of any type under a text box and filters the list as the
 * user types. Each constructor builds the dialog through createDialog. createDialog inflates and
 * binds the search_list layout, attaches a SearchListAdapter over the items, and adds a Cancel
 * button that closes the dialog. While the dialog is shown, each text change is passed to the
 * adapter's filter. The text watcher is attached in onStart and detached in onStop, so it is
 * active only between those two calls.
 */
package com.mitazo.pta;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitazo.pta.adapters.SearchListAdapter;

import java.util.List;

public class SearchListDialog<T> extends AlertDialog implements
        android.view.View.OnClickListener {
    private static final String TAG = "SearchList";

    @BindView(R.id.searchText)
    EditText searchText;

    @BindView(R.id.searchList)
    ListView searchList;

    SearchListAdapter<T> adapter = null;

    @Override
    public void onClick(View view) {


    }

    /**
     * With no item listener, tapping a row only logs the chosen item and the dialog stays open.
     */
    public SearchListDialog(Context context, String title, List<T> items) {
        super(context);
        createDialog(context, title, items, null);
    }

    public SearchListDialog(Context context, String title, List<T> items, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        createDialog(context, title, items, onItemClickListener);
    }

    public void createDialog(Context context, String title, List<T> items, AdapterView.OnItemClickListener onItemClickListener) {

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.search_list, null);
        // The views must be bound here, before searchList is used below and searchText is used in
        // onStart; unbound, both fields would still be null.
        ButterKnife.bind(this, view);
        setView(view);

        setTitle(title);

        adapter = new SearchListAdapter<T>(context, items);
        searchList.setAdapter(adapter);

        if (onItemClickListener == null) {
            // Set itemListener or make this class implement this feature
            searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Log.d(TAG, "Selected Item is = " + adapter.getItem(position));
                }
            });
        }
        else {
            searchList.setOnItemClickListener(onItemClickListener);
        }

        // With cancelling off, the back key and taps outside leave the dialog open, so the
        // negative button is the built-in way to close it.
        setCancelable(false);
        setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel dialog box
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Every change to the text refilters the list while the dialog shows. The watcher is added
     * each time it is shown and removed again in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        searchText.addTextChangedListener(filterTextWatcher);
    }

    @Override
    public void onStop() {
        searchText.removeTextChangedListener(filterTextWatcher);
        super.onStop();
    }

    /**
     * Field initializers run before the constructor body, so this watcher already exists when
     * onStart registers it.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Each keystroke starts a filter pass on the full current text; typing "ab" filters
            // first on "a" and then on "ab". Which items match is decided by SearchListAdapter's
            // filter.
            adapter.getFilter().filter(s.toString());
        }

    };

    /**
     * Reads through the adapter, so the meaning of position follows SearchListAdapter's getItem.
     */
    public T getItem(int position) {
        return adapter.getItem(position);
    }

    /**
     * Replaces whichever listener createDialog installed, including the default that only logs.
     */
    public void setOnItemClickListener(ListView.OnItemClickListener itemClickListener) {
        searchList.setOnItemClickListener(itemClickListener);
    }
}
