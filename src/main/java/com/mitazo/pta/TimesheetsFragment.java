/*
 * Shows one button labelled with the placeholder list's text. When it is pressed, this fragment's
 * DummyContent instance goes to the host, if the host implements OnFragmentInteractionListener.
 * The listener reference is kept from onAttach to onDetach.
 */
package com.mitazo.pta;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitazo.pta.dummy.DummyContent;

/**
 * Placeholder for past timesheets: shows its placeholder content and hands it to the hosting
 * activity when pressed.
 */
public class TimesheetsFragment extends BaseFragment {

    @BindView(R.id.timesheetsButton)
    Button timesheetsButton;

    /**
     * The instance holds no state of its own. Its toString prints the shared static ITEMS list,
     * for example "[Item 1, Item 2, Item 3, Item 4, Item 5]".
     */
    private DummyContent content = new DummyContent();
    private OnFragmentInteractionListener mListener;

    @Override
    public String getTitle() {
        return "Timesheets";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timesheets, container, false);
        ButterKnife.bind(this, view);
        timesheetsButton.setText(content.toString());
        return view;
    }

    @OnClick(R.id.timesheetsButton)
    public void onButtonPressed() {
        // Presses do nothing when no listener is attached.
        if (mListener != null) {
            mListener.onFragmentInteraction(content);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(DummyContent dummyContent);
    }
}
