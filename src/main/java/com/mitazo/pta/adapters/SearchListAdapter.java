/*
 * Keeps two lists: allItems, the list passed in, and the adapter's own copy, which is what it
 * displays and what the filter rewrites. performFiltering lower-cases the constraint and each
 * item's toString and keeps the items whose text contains it. publishResults then replaces the
 * displayed copy with those matches.
 */
package com.mitazo.pta.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose filter keeps the items whose text contains the typed text, ignoring case.
 */
public class SearchListAdapter<T> extends ArrayAdapter<T> {
    private final List<T> allItems;

    public SearchListAdapter(Context context, List<T> items) {
        // The adapter gets its own copy, so clear() in publishResults empties only the displayed
        // list. allItems keeps every item for later filters.
        super(context, android.R.layout.simple_list_item_1, new ArrayList<T>(items));
        allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes "", which every string contains, so all items come
                // back. For example, "ite" keeps "Item 1" but not "Other".
                String text = constraint == null ? "" : constraint.toString().toLowerCase();
                List<T> matches = new ArrayList<T>();
                for (T item : allItems) {
                    if (String.valueOf(item).toLowerCase().contains(text)) {
                        matches.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Auto-notify is switched off so clear and addAll cause a single refresh.
                // ArrayAdapter.notifyDataSetChanged then turns auto-notify back on.
                setNotifyOnChange(false);
                clear();
                addAll((List<T>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
