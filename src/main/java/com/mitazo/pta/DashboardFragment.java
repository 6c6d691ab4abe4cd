package com.mitazo.pta;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shows the employee's name and number and links to today's timesheet.
 */
public class DashboardFragment extends BaseFragment
{
    @BindView(R.id.employeeName)
    TextView employeeName;
    @BindView(R.id.employeeNumber)
    TextView employeeNumber;
    @BindView(R.id.timesheet_button)
    Button timesheetButton;


    @Override
    public String getTitle()
    {
        // Set as the activity title in BaseFragment.onResume.
        return "Dashboard";
    }

    private OnFragmentInteractionListener mListener;

    public DashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Must run before the bound fields below are used.
        ButterKnife.bind(this, view);

        // Get Employee Info
        employeeName.setText(globals.getFullname());
        // Both values come from stored settings. An unset value shows as blank.
        employeeNumber.setText(globals.getUsername());

        return view;
    }

    @OnClick(R.id.timesheet_button)
    public void gotoTodaysTimesheet() {
        // Casts to MainActivity, so hosting this fragment anywhere else throws.
        MainActivity activity = (MainActivity)getActivity();
        activity.navigationItemSelected(R.id.nav_todaysTimesheet);
    }



    /**
     * Implemented by the hosting activity to switch to another navigation item.
     */
    public interface OnFragmentInteractionListener
    {
        void navigationItemSelected(int id);
    }
}
