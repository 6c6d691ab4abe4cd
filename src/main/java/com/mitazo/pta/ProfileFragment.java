/*
 * Shows the employee's full name and username from Globals in two text views. Both are read once
 * in onCreateView, so a change in Globals appears only when the view is created again.
 */
package com.mitazo.pta;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows the employee's stored name and number.
 */
public class ProfileFragment extends BaseFragment {

    @BindView(R.id.employeeName)
    TextView employeeName;
    @BindView(R.id.employeeNumber)
    TextView employeeNumber;

    @Override
    public String getTitle() {
        return "Profile";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);

        employeeName.setText(globals.getFullname());
        // The stored username is what appears as the employee number.
        employeeNumber.setText(globals.getUsername());

        return view;
    }
}
