/*
 * Shows a form for one timesheet entry and sends it to the service to be created or updated. The
 * form can be filled from a timesheet passed in the arguments, from a work order found by a server
 * search, or from a saved activity chosen from a list. Each of these paths ends in the
 * eight-argument displayDetails, which strips the "W" from the base id and pads the split for
 * display. The save paths read the fields back, restore the prefix and padding, and post the
 * result. The activityType field holds the activity that was last loaded. Saving the timesheet
 * uses it to tag the entry with that activity's description when the fields still match, and the
 * form can also be saved back as an activity.
 */
package com.mitazo.pta;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonObject;
import com.mitazo.pta.adapters.ListAdapter;
import com.mitazo.pta.interfaces.Backable;
import com.mitazo.pta.models.ActivityType;
import com.mitazo.pta.models.EarningCode;
import com.mitazo.pta.models.Timesheet;
import com.mitazo.pta.models.WorkOrder;
import com.mitazo.pta.models.WorkOrders;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own Callback<JsonObject>, so the replies to both create and update requests land in
 * onResponse and onFailure at the bottom.
 */
public class TimesheetDetailsFragment extends BaseFragment implements Backable, Callback<JsonObject> {

    @BindView(R.id.baseId)
    EditText baseId;

    @BindView(R.id.activityDescription)
    TextView activityDescription;

    @BindView(R.id.lotId)
    EditText lotId;

    @BindView(R.id.splitId)
    EditText splitId;

    @BindView(R.id.subId)
    EditText subId;

    @BindView(R.id.operationId)
    EditText operationId;

    @BindView(R.id.hours)
    EditText hours;

    @BindView(R.id.earningCode)
    Spinner earningCodeSpinner;

    @BindView(R.id.searchButton)
    Button searchButton;

    @BindView(R.id.selectActivityButton)
    Button selectActivityButton;

    @BindView(R.id.saveActivityButton)
    Button saveActivityButton;

    /**
     * Starts empty for a new entry and is replaced by the argument in onCreateView when editing;
     * its id decides between create and update in saveTimesheetEntry.
     */
    Timesheet timesheet = new Timesheet();
    /**
     * The activity whose values were last shown. It is reset to a new, empty one when a work order
     * or timesheet is shown, so its id is then 0 and SAVE AS NEW is not offered.
     */
    ActivityType activityType = new ActivityType();
    /**
     * Set by configureEarningCodes. selectEarningCode and both save methods read it, so it must
     * exist before any of them run.
     */
    ListAdapter<EarningCode> adapter;

    @Override
    public String getTitle() {
        // Only the presence of arguments picks the title, not their contents; instantiate sets
        // them even when it is given a null timesheet.
        return getArguments() != null ? "Timesheet Details" : "Add New Timesheet";
    }

    public static TimesheetDetailsFragment instantiate(Timesheet timesheet) {
        TimesheetDetailsFragment fragment = new TimesheetDetailsFragment();

        Bundle args = new Bundle();
        // The key must match the lookup in onCreateView.
        args.putSerializable("Timesheet", timesheet);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_timesheet_detail, container, false);

        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true);

        // Binding must come first, because configureEarningCodes and displayDetails both touch the
        // bound spinner and fields.
        ButterKnife.bind(this, view);
        // The adapter has to exist before displayDetails runs, since it selects the earning code
        // through it.
        configureEarningCodes();

        if (getArguments() != null) {
            Serializable data = getArguments().getSerializable("Timesheet");
            if (data != null) {
                this.timesheet = (Timesheet)data;
                displayDetails(this.timesheet);
            }
        }

        return view;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        inflater.inflate(R.menu.toolbar_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The add button is hidden while this form is open and shown again in onBackPressed.
        showAddButton(false);
    }

    /**
     * Hours and earning code are passed as 0, so the hours field shows "0.0" and the spinner keeps
     * its current choice. The new activityType drops the link to any activity loaded earlier.
     */
    public void displayDetails(WorkOrder workOrder) {
        if (this.timesheet != null) {
            activityType = new ActivityType();
            displayDetails(workOrder.DESCRIPTION,
                    workOrder.WORKORDER_BASE_ID,
                    workOrder.WORKORDER_LOT_ID,
                    workOrder.WORKORDER_SPLIT_ID,
                    workOrder.WORKORDER_SUB_ID,
                    workOrder.OPERATION_SEQ_NO,
                    0,
                    0);
        }
    }

    /**
     * The timesheet's activityType string serves as the description here.
     */
    public void displayDetails(Timesheet timesheet) {
        if (timesheet != null) {
            activityType = new ActivityType();
            displayDetails(timesheet.activityType,
                    timesheet.baseId,
                    timesheet.lotId,
                    timesheet.splitId,
                    timesheet.subId,
                    timesheet.operationId,
                    timesheet.hours,
                    timesheet.earningCodeId
                    );
        }
    }

    public void displayDetails(ActivityType activityType) {
        if (activityType != null) {
            // Keeps the chosen activity object itself, so a later save can update it by id or
            // compare the form against it.
            this.activityType = activityType;

            displayDetails(activityType.description,
                    activityType.baseId,
                    activityType.lotId,
                    activityType.splitId,
                    activityType.subId,
                    activityType.operationId,
                    activityType.hours,
                    activityType.earningCodeId);
        }
    }

    /**
     * Worked example: base "W1234", split "1" and operation "010" are shown as "1234", "01" and
     * "10". The base and split must not be null, because they are used without a check.
     */
    public void displayDetails(String description, String woBaseId, String woLotId, String woSplitId, String woSubId, String woOperationId, double woHours, int woEarningCodeId ) {
        String operation = "";

        if (woOperationId != null && woOperationId.length() != 0) {
            // Parsing as an integer drops leading zeros; text that is not a number throws
            // NumberFormatException.
            operation = Integer.valueOf(woOperationId).toString();
        }

        // replace removes every "W" in the id, not only a leading one.
        woBaseId = woBaseId.replace("W", "");

        int splitLen = woSplitId.length();
        // A split of one character gets a leading "0"; an empty split stays empty.
        woSplitId = (splitLen == 1 ? "0" : "") + woSplitId;

        // For the work order and timesheet overloads, this writes to the empty activityType that
        // they have just created.
        this.activityType.description = description;
        // This must come before the description is set, because setting the base id fires
        // clearActivityDescription, which would blank the description.
        this.baseId.setText(woBaseId);
        this.activityDescription.setText(description);
        this.lotId.setText(woLotId);
        this.splitId.setText(woSplitId);
        this.subId.setText(woSubId);
        this.operationId.setText(operation);
        this.hours.setText(Double.toString(woHours));

        // An id of 0 means no code, so the spinner keeps its previous selection. An id that is not
        // in the employee list also leaves the spinner unchanged.
        if (woEarningCodeId > 0) {
            EarningCode earningCode = findEarningCode(woEarningCodeId);
            if (earningCode != null) {
                selectEarningCode(earningCode.description);
            }
        }
    }


    public void selectEarningCode(String earningCodeDescription) {
        // The description is matched through the adapter; a result of -1 (no match) falls back to
        // the first entry.
        int spinnerPosition = adapter.getPosition(earningCodeDescription);
        if (spinnerPosition == -1) {
            spinnerPosition = 0;
        }
        earningCodeSpinner.setSelection(spinnerPosition);
    }

    public void configureEarningCodes() {
        // The spinner lists the employee earning codes held in globals, which is the same list
        // that findEarningCode scans.
        adapter = new ListAdapter<EarningCode>(getActivity(), android.R.layout.simple_spinner_dropdown_item, globals.EmployeeEarningCodes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        earningCodeSpinner.setAdapter(adapter);
    }

    /**
     * A linear scan by id that returns the first match, or null if there is none.
     */
    EarningCode findEarningCode(int id) {
        EarningCode earningCode = null;
        for (EarningCode ec: globals.EmployeeEarningCodes) {
            if (ec.id == id) {
                earningCode = ec;
                break;
            }
        }
        return earningCode;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The save item is handled here; any other item goes to the base class.
        boolean returnValue = true;
        switch (item.getItemId())
        {
            case R.id.toolbar_save:
                saveTimesheetEntry();
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    @OnClick(R.id.searchButton)
    public void searchWorkOrders() {
        // At least four characters of base id are needed before the server is called.
        if (baseId.getText().length() < 4) {
            showAlert("Search Requirements", "The first 4 numbers of the work order are required.");
        } else {
            showProgressBar();

            String woBaseId = baseId.getText().toString();
            // The form shows base ids without the "W", but the query needs it: "1234" becomes
            // "W1234", and text that already starts with "W" is sent as typed.
            woBaseId = (woBaseId.startsWith("W") ? "" : "W") + woBaseId;

            // Lot and split are sent as typed; the last two filters are sent as an empty string
            // and as null.
            getService().getWorkOrders(getService().authToken,
                     woBaseId,
                    lotId.getText().toString(),
                    splitId.getText().toString(),
                    "",
                    null,
                    new Callback<WorkOrders>() {
                @Override
                public void onResponse(Call<WorkOrders> call, Response<WorkOrders> response) {
                    if (response.isSuccessful()) {
                        Log.e("Success", gson.toJson(response.raw()));

                        List<WorkOrder> workOrders = response.body().WorkOrders;
                        Log.e("Work Orders", gson.toJson(workOrders));
                        // Each of the three outcomes hides the progress bar.
                        hideProgressBar();

                        // A form that has been left shows no search result.
                        if (isAdded()) {
                            displayWorkOrders(workOrders);
                        }
                    } else {
                        Log.e("unSuccess", gson.toJson(response.errorBody()));
                        hideProgressBar();
                    }
                }

                @Override
                public void onFailure(Call<WorkOrders> call, Throwable t) {
                    Log.e("onFailure", t.toString());
                    hideProgressBar();
                }
            });
        }
    }

    /**
     * Sorts the results in place, then lets the user pick one; the pick refills the form through
     * displayDetails(WorkOrder).
     */
    public void displayWorkOrders(List<WorkOrder> workorders) {
        // sort list
        Collections.sort(workorders, new Comparator<WorkOrder>() {
            @Override
            public int compare(WorkOrder obj1, WorkOrder obj2) {
                // Sorts by base id, then lot, split, sub and operation. Each is compared as text
                // ignoring case, so "10" comes before "9".
                int returnValue = obj1.WORKORDER_BASE_ID.compareToIgnoreCase(obj2.WORKORDER_BASE_ID);

                if (returnValue == 0) {
                    returnValue = obj1.WORKORDER_LOT_ID.compareToIgnoreCase(obj2.WORKORDER_LOT_ID);

                    if (returnValue == 0) {
                        returnValue = obj1.WORKORDER_SPLIT_ID.compareToIgnoreCase(obj2.WORKORDER_SPLIT_ID);

                        if (returnValue == 0) {
                            returnValue = obj1.WORKORDER_SUB_ID.compareToIgnoreCase(obj2.WORKORDER_SUB_ID);

                            if(returnValue == 0) {
                                returnValue = obj1.OPERATION_SEQ_NO.compareToIgnoreCase(obj2.OPERATION_SEQ_NO);
                            }
                        }
                    }
                }

                return returnValue;
            }
        });

        final SearchListDialog<WorkOrder> searchDialog = new SearchListDialog<WorkOrder>(getContext(), "Select Work Order", workorders);
        searchDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                displayDetails(searchDialog.getItem(i));
                searchDialog.dismiss();
            }
        });

        searchDialog.show();
    }

    @OnTextChanged(R.id.baseId)
    public void clearActivityDescription() {
        // Any edit to the base id means the shown description may no longer apply.
        // saveTimesheetEntry then stores this empty text unless the fields still match
        // activityType.
        activityDescription.setText("");
    }

    @OnClick(R.id.selectActivityButton)
    public void showActivityTypes() {
        // A pick loads the activity's values and makes it the current activityType.
        final SearchListDialog<ActivityType> searchDialog = new SearchListDialog<ActivityType>(getContext(), "Select Activity", globals.EmployeeActivityTypes);
        searchDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                Log.e("onActivityItemClick", gson.toJson(searchDialog.getItem(i)));
                displayDetails(searchDialog.getItem(i));
                searchDialog.dismiss();
            }
        });

        searchDialog.show();
    }

    @OnClick(R.id.saveActivityButton)
    public void saveActivityType() {
        // Base, lot and split must all be filled before a description is asked for.
        if (TextUtils.isEmpty(baseId.getText()) || TextUtils.isEmpty(lotId.getText()) || TextUtils.isEmpty(splitId.getText())) {

            showAlert("Required Fields", "Base Id, Lot Id and Split Id are minimum requirements for an activity.");

        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Save Activity");

            final EditText input = new EditText(getContext());

            // The current description is prefilled for an activity that has a server id or a
            // description; otherwise the box starts empty.
            if (activityType.id > 0 || !TextUtils.isEmpty(activityType.description)) {
                input.setText(activityType.description);
            }

            input.setPadding(75,50,75,50);
            // Places the cursor after any prefilled text.
            input.setSelection(input.getText().length());

            builder.setMessage("Enter Description");
            builder.setView(input);
            builder.setCancelable(false);

            final AlertDialog alert = builder.create();

            // Setting a button makes it appear. Once the loop below gives the button its own click
            // handler after show(), this listener is no longer called.
            alert.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (saveActivityType(input.getEditableText().toString(), false)) {
                        dialogInterface.dismiss();
                    }
                }
            });

            // SAVE AS NEW is offered only for an activity that already has a server id.
            if (activityType.id > 0) {
                alert.setButton(DialogInterface.BUTTON_NEUTRAL, "SAVE AS NEW", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialogInterface, int i) {
                       if (saveActivityType(input.getEditableText().toString(), true)) {
                           dialogInterface.dismiss();
                       }
                   }
               });
            }

            alert.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            // getButton returns the buttons only after show(), so the handlers below have to be
            // attached after this call.
            alert.show();

            // The dialog closes itself after a button's listener, even when a check fails. SAVE and
            // SAVE AS NEW instead save here, and close it only once the check passes.
            for (final int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL}) {
                alert.getButton(button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The neutral button passes saveAsNew as true, which resets the id to 0 so
                        // that the activity is sent as a new one.
                        if (saveActivityType(input.getEditableText().toString(), button == DialogInterface.BUTTON_NEUTRAL)) {
                            alert.dismiss();
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks the description, writes the form back into activityType and posts it. It returns true
     * once the request is sent, which lets the dialog close; the server's answer comes later.
     */
    public boolean saveActivityType(String description, boolean saveAsNew) {
        boolean postActivityType = false;

        if (TextUtils.isEmpty(description)) {
            showAlert("Error", "Description is required.");
        } else if (saveAsNew && description.toLowerCase().equals(activityType.description.toLowerCase())) {
            showAlert("Invalid Description", "Description cannot be the same as the original activity.");
        } else {
            postActivityType = true;

            // Capture activity details
            String operation = operationId.getText().toString().matches("") ? null : Integer.valueOf(operationId.getText().toString()).toString();
            // An empty hours field counts as 0; any other text must parse as a double. An empty
            // operation becomes null, and "010" becomes "10".
            double woHours = hours.getText().toString().matches("") ? 0 : Double.valueOf(hours.getText().toString());

            // Update activity type
            activityType.id = (saveAsNew ? 0 : activityType.id);
            // Every activity saved from this form is filed under the code "Favorites".
            activityType.code = "Favorites";
            activityType.description = description;
            activityType.baseId = baseId.getText().toString();
            // Puts back the "W" prefix that was removed for display.
            activityType.baseId = (activityType.baseId.startsWith("W") ? "" : "W") + activityType.baseId;
            activityType.lotId = lotId.getText().toString();
            activityType.splitId = splitId.getText().toString();
            activityType.subId = subId.getText().toString();
            activityType.operationId = operation;
            activityType.hours = woHours;
            activityType.earningCodeId = adapter.getItem(earningCodeSpinner.getSelectedItemPosition()).id;

            int splitLen = activityType.splitId.length();
            // The same two-digit padding as on display: "1" is stored as "01".
            activityType.splitId = (splitLen == 1 ? "0" : "") + activityType.splitId;

            Log.e("Activity Type", gson.toJson(activityType));

            showProgressBar();
            getService().saveActivityType(activityType, new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        Log.e("Success", gson.toJson(response.raw()));
                        Log.e("Response", gson.toJson(response.body()));
                        hideProgressBar();
                        Toast.makeText(getAppActivity(), "Activity saved successfully.", Toast.LENGTH_LONG).show();
                        // The activity list is reloaded after success and after a server error,
                        // but not after a network failure.
                        refreshActivityTypes();
                    } else {
                        Log.e("unSuccess", gson.toJson(response.errorBody()));
                        hideProgressBar();
                        showAlert("Error!", "Could not save Activity: " + response.errorBody());
                        refreshActivityTypes();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("onFailure", t.toString());
                    hideProgressBar();
                    showAlert("Error!", "Could not save Activity.");
                }
            });

        }

        return postActivityType;
    }



    /**
     * Checks the form, copies it into timesheet and creates or updates the entry on the server;
     * the reply goes to this fragment's onResponse or onFailure.
     */
    public void saveTimesheetEntry() {
        hideKeyboard();

        boolean validated = true;
        // Parsed before the checks: an empty field gives 0, while text that is not a number
        // throws.
        double woHours = hours.getText().toString().matches("") ? 0 : Double.valueOf(hours.getText().toString());

        // The checks run in order, and only the first problem is reported.
        if (TextUtils.isEmpty(baseId.getText())) {
            showAlert("Timesheet Incomplete", "Workorder is required");
            validated = false;
        } else if (TextUtils.isEmpty(lotId.getText())) {
            showAlert("Timesheet Incomplete", "Lot Id is required");
            validated = false;
        } else if (TextUtils.isEmpty(splitId.getText())) {
            showAlert("Timesheet Incomplete", "Split Id is required");
            validated = false;
        } else if (TextUtils.isEmpty(hours.getText())) {
            showAlert("Timesheet Incomplete", "Hours is required");
            validated = false;
        } else if (woHours <= 0) {
            showAlert("Invalid Hours", "Hours must be greater than 0.");
            validated = false;
        }


        if(validated) {
            // Capture Timesheet Details
            String operation = operationId.getText().toString().matches("") ? null : Integer.valueOf(operationId.getText().toString()).toString();

            // Update timesheet
            timesheet.baseId = baseId.getText().toString();
            // Base "1234" is stored as "W1234"; lot and sub are stored as typed.
            timesheet.baseId = (timesheet.baseId.startsWith("W") ? "" : "W") + timesheet.baseId;
            timesheet.lotId = lotId.getText().toString();
            timesheet.splitId = splitId.getText().toString();
            timesheet.subId = subId.getText().toString();
            timesheet.operationId = operation;
            timesheet.hours = woHours;
            timesheet.earningCodeId = adapter.getItem(earningCodeSpinner.getSelectedItemPosition()).id;

            int splitLen = timesheet.splitId.length();
            // A split of "1" is stored as "01".
            timesheet.splitId = (splitLen == 1 ? "0" : "") + timesheet.splitId;

            // Starts from the shown description. The check below replaces it with activityType's
            // own description when the entry still matches that activity.
            timesheet.activityType = activityDescription.getText().toString();

            Log.e("Timesheet Details", timesheet.toString());
            Log.e("Activity Type", gson.toJson(activityType));

            // The match uses the normalised base and split, so an activity stored as "W1234" and
            // "01" matches the form's "1234" and "1". TextUtils.equals is used for the operation
            // because either side may be null. Hours are not part of the match.
            if (timesheet.baseId.equals(activityType.baseId) &&
                    timesheet.lotId.equals(activityType.lotId) &&
                    timesheet.splitId.equals(activityType.splitId) &&
                    timesheet.subId.equals(activityType.subId) &&
                    TextUtils.equals(operation, activityType.operationId) &&
                    timesheet.earningCodeId == activityType.earningCodeId
                    ) {
                timesheet.activityType = activityType.description;
            }

            Log.e("Save Timesheet", gson.toJson(timesheet));

            showProgressBar();

            // An empty id means a new entry: it is created, and the form closes once the response
            // arrives. An update keeps the form open. The user may leave the form before either
            // response arrives; onResponse still hides the progress bar and refreshes the list.
            if (TextUtils.isEmpty(timesheet.id)) {
                getService().createTimesheet(timesheet, this);
            } else {
                getService().updateTimesheet(timesheet, this);
            }
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#0\u200c\u200b01e62"));
    }

    /**
     * Finds the timesheet list by its tag, the nav item id as text, and reloads it. Nothing
     * happens if that fragment is not in the manager.
     */
    public void refreshList() {
        TimesheetFragment timesheetFrag = (TimesheetFragment) getAppActivity().getSupportFragmentManager().findFragmentByTag(Integer.toString(R.id.nav_todaysTimesheet));
        if (timesheetFrag != null) {
            Log.e("Timesheet Details", timesheetFrag.getTitle());
            timesheetFrag.getTimesheets();
        }
    }

    /**
     * Casts the host to MainActivity, so this fragment must be hosted by one.
     */
    public void refreshActivityTypes() {
        ((MainActivity)getAppActivity()).getEmployeeActivityTypes();
    }

    @Override
    public boolean onBackPressed() {
        // Shows the add button again after onCreateOptionsMenu hid it, then returns false.
        showAddButton(true);
        return false;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            Log.e("Success", gson.toJson(response.raw()));
            hideProgressBar();
            refreshList();
            Toast.makeText(getAppActivity(), "Timesheet saved successfully.", Toast.LENGTH_LONG).show();
            // A new entry's form closes now, unless the user has already left it.
            if (TextUtils.isEmpty(timesheet.id) && isAdded()) {
                getActivity().onBackPressed();
            }
        } else {
            String message;
            try {
                // The error body is read as text for the alert; if reading it fails, the
                // exception's text is shown instead.
                message = response.errorBody().string();
            } catch (IOException e) {
                message = e.toString();
            }
            Log.e("unSuccess", message);
            hideProgressBar();
            showAlert("Error!", "Could not save timesheet: " + message);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A network or conversion failure: the progress bar is hidden and the cause is shown in
        // the alert.
        Log.e("onFailure", t.toString());
        hideProgressBar();
        showAlert("Error!", "Could not save timesheet: " + t.toString());
    }
}
