/*
 * Lists the fixed placeholder items from DummyContent.ITEMS in a plain ListView, each row showing
 * the item's toString. A tap looks up the item by row position in that same list. The item is then
 * passed to the hosting context if it implements OnListFragmentInteractionListener, whose
 * reference is held from onAttach to onDetach.
 */
package com.mitazo.pta;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitazo.pta.dummy.DummyContent;

/**
 * Placeholder list of time off requests; a tap hands the item to the hosting activity.
 */
public class TimeOffRequestFragment extends BaseFragment {

    @BindView(R.id.timeOffRequestList)
    ListView timeOffRequestList;

    private OnListFragmentInteractionListener mListener;

    @Override
    public String getTitle() {
        return "Time Off Requests";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timeoffrequest_list, container, false);
        ButterKnife.bind(this, view);

        // simple_list_item_1 shows each item's toString, which is its content text, such as "Item
        // 1".
        timeOffRequestList.setAdapter(new ArrayAdapter<DummyContent.DummyItem>(getActivity(), android.R.layout.simple_list_item_1, DummyContent.ITEMS));
        timeOffRequestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // Taps do nothing before attach, after detach, or when the host does not implement
                // the interface.
                if (mListener != null) {
                    // The adapter shows ITEMS unfiltered and in order, so the row position indexes
                    // the list directly: row 0 gives the item with id "1".
                    mListener.onListFragmentInteraction(DummyContent.ITEMS.get(i));
                }
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Implemented by the hosting activity to receive the tapped item.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(DummyContent.DummyItem item);
    }
}
