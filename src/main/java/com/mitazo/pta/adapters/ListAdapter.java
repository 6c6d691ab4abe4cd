package com.mitazo.pta.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter that can also find an item by the text it shows.
 */
public class ListAdapter<T> extends ArrayAdapter<T> {

    public ListAdapter(Context context, int resource, List<T> items) {
        super(context, resource, items);
    }

    /**
     * Returns the position of the first item whose text equals description, or -1.
     */
    public int getPosition(String description) {
        for (int i = 0; i < getCount(); i++) {
            if (String.valueOf(getItem(i)).equals(description)) {
                return i;
            }
        }
        return -1;
    }
}
