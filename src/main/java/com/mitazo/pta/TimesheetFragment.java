/*
 * Shows today's timesheet entries and lets them be deleted or a new one started. onCreateView
 * turns on the options menu, binds the RecyclerView and loads entries through getTimesheets. That
 * call builds a fresh TimesheetAdapter from the response's result.items, passing the host listener
 * for taps and this fragment as the delete handler. deleteTimesheet sends the entry to the service
 * and, once it succeeds, reloads the whole list with getTimesheets instead of removing the row
 * locally. The toolbar add item switches to a new, empty TimesheetDetailsFragment.
 */
package com.mitazo.pta;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.mitazo.pta.interfaces.IDeleteTimesheet;
import com.mitazo.pta.models.Timesheet;
import com.mitazo.pta.models.TimesheetsResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's timesheet: lists the entries, deletes them and opens a new entry from the toolbar.
 */
public class TimesheetFragment extends BaseFragment implements IDeleteTimesheet {

    @BindView(R.id.timesheetList)
    RecyclerView timesheetList;

    private OnListFragmentInteractionListener mListener;

    @Override
    public String getTitle() {
        return "Today's Timesheet";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timesheet_list, container, false);

        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be called, and the add button would not appear.
        setHasOptionsMenu(true);

        ButterKnife.bind(this, view);
        timesheetList.setLayoutManager(new LinearLayoutManager(getContext()));
        getTimesheets();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Keeps the menu in the inherited menu field for use outside this method.
        this.menu = menu;
        inflater.inflate(R.menu.toolbar_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add item is handled here; every other item falls through to the superclass.
        if (item.getItemId() == R.id.toolbar_add) {
            // A details fragment built with no arguments, for entering a new entry.
            NavUtils.switchToFragment(getAppActivity(), new TimesheetDetailsFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getTimesheets() {
        showProgressBar();
        getService().getTimesheetsForToday(new Callback<TimesheetsResult>() {
            @Override
            public void onResponse(Call<TimesheetsResult> call, Response<TimesheetsResult> response) {
                if (response.isSuccessful()) {
                    Log.e("Success", gson.toJson(response.raw()));
                    // TimesheetFragment.this is needed because inside the anonymous Callback,
                    // plain this is the callback. Passing the fragment sends row deletions back to
                    // deleteTimesheet.
                    timesheetList.setAdapter(new TimesheetAdapter(response.body().result.items, mListener, TimesheetFragment.this));
                    hideProgressBar();
                } else {
                    Log.e("unSuccess", gson.toJson(response.errorBody()));
                    hideProgressBar();
                    showAlert("Error!", "Could not retrieve timesheets: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<TimesheetsResult> call, Throwable t) {
                Log.e("onFailure", t.toString());
                hideProgressBar();
                showAlert("Error!", "Could not retrieve timesheets: " + t.toString());
            }
        });
    }

    @Override
    public void deleteTimesheet(Timesheet entry) {
        showProgressBar();
        getService().deleteTimesheet(entry, new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Hidden before the reload because getTimesheets shows the progress bar again
                // itself.
                hideProgressBar();
                if (response.isSuccessful()) {
                    Log.e("Success", gson.toJson(response.raw()));
                    // Reloads from the service, so the list shows the server's state after the
                    // delete and gets a new adapter.
                    getTimesheets();
                } else {
                    Log.e("unSuccess", gson.toJson(response.errorBody()));
                    showAlert("Error!", "Could not delete timesheet: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("onFailure", t.toString());
                hideProgressBar();
                showAlert("Error!", "Could not delete timesheet: " + t.toString());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only while attached. The adapter gets the value held when the list
        // response arrives.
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
     * Implemented by the hosting activity to open a chosen entry.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Receives the entry behind the tapped row.
         */
        void onListFragmentInteraction(Timesheet timesheet);
    }
}
