/*
 * Exercises today's timesheet list and the add and edit form: listing, work order search, picking
 * a saved activity, saving, editing, deleting, saving activities and the form's validation alerts.
 * rows reads the list on top, searchItems and pickSearchItem work the list inside the latest
 * dialog, and clickRow and pickSearchItem wait for the service as click does. Each test begins
 * with openTodaysTimesheet, so it starts signed in with the two entries of user 1001 listed.
 */
package com.mitazo.pta;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TimesheetTest extends AppTest {

    void openTodaysTimesheet() {
        startSignedIn();
        open(R.id.nav_todaysTimesheet);
    }

    /** Each row of today's list as "work order | activity | hours". */
    List<String> rows() {
        // Reads the laid-out child views rather than the adapter, so it gives the rows as shown.
        RecyclerView list = view(R.id.timesheetList);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(textOf(row, R.id.workOrder) + " | " + textOf(row, R.id.activityType) + " | " + textOf(row, R.id.hours));
        }
        return rows;
    }

    String textOf(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * position counts the laid-out rows from the top; id picks the view in that row to click, the
     * row itself or its delete button.
     */
    void clickRow(int position, int id) {
        RecyclerView list = view(R.id.timesheetList);
        list.getChildAt(position).findViewById(id).performClick();
        waitForService();
    }

    /** The items of the showing search list. */
    List<String> searchItems() {
        // The search results sit in a dialog, so the list is looked up there and not on the
        // screen.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.searchList);
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items span two lines; the break becomes a space so each reads as one line, as in
            // "W12346 / 2.01 Valve assembly".
            items.add(list.getAdapter().getItem(i).toString().replace("\n", " "));
        }
        return items;
    }

    void pickSearchItem(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.searchList);
        // A row view is made from the adapter for the click, so this does not rely on the dialog's
        // list having laid out its children.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitForService();
    }

    String earningCode() {
        return ((Spinner) view(R.id.earningCode)).getSelectedItem().toString();
    }

    @Test
    public void todaysTimesheetListsTheEntries() {
        openTodaysTimesheet();
        assertEquals("Today's Timesheet", activity.getTitle());
        assertEquals("[W12345 / 1.00 | Weld pump housing | 3.5, W55501 / 1.00 | Frame cutting | 1.0]", rows().toString());
    }

    @Test
    public void addFindsAWorkOrderAndCreatesTheEntry() {
        openTodaysTimesheet();
        toolbar(R.id.toolbar_add);
        assertEquals("Add New Timesheet", activity.getTitle());

        type(R.id.baseId, "1234");
        // Searching on 1234 gives three work orders, all with base ids beginning 1234.
        click(R.id.searchButton);
        assertEquals("[W12345 / 1.00 Pump housing weld, W12345 / 1.00 Pump housing paint, W12346 / 2.01 Valve assembly]", searchItems().toString());

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.searchText)).setText("VALVE");
        // The typed filter matches regardless of case ("VALVE" finds "Valve assembly"), and the
        // test waits until it has narrowed the list to one item.
        Launch.idleUntil(() -> searchItems().size() == 1);
        pickSearchItem(0);
        // Picking fills the form from the work order: base id 12346 without its W, lot 2, split 01
        // and operation 10.
        assertEquals("12346 Valve assembly 2 01 10", text(R.id.baseId) + " " + text(R.id.activityDescription) + " "
                + text(R.id.lotId) + " " + text(R.id.splitId) + " " + text(R.id.operationId));

        ((Spinner) view(R.id.earningCode)).setSelection(1);
        // The earning code picked above is the second one, Overtime in the loaded list.
        type(R.id.hours, "2.5");
        toolbar(R.id.toolbar_save);

        assertEquals("Timesheet saved successfully.", toast());
        assertEquals("Today's Timesheet", activity.getTitle());
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        // The new entry is appended as the third row, after the two loaded ones.
        assertEquals("W12346 / 2.01 | Valve assembly | 2.5", rows().get(2));
    }

    @Test
    public void selectActivityFillsTheFormAndTheEarningCode() {
        openTodaysTimesheet();
        toolbar(R.id.toolbar_add);
        ((Spinner) view(R.id.earningCode)).setSelection(2);

        // The earning code was set to the third one first, so the check below shows that picking
        // the activity sets it back to Regular Time.
        click(R.id.selectActivityButton);
        assertEquals("[Weld pump housing]", searchItems().toString());
        pickSearchItem(0);
        // The saved activity fills base id, lot, split and 2.0 hours.
        assertEquals("12345 Weld pump housing 1 00 2.0", text(R.id.baseId) + " " + text(R.id.activityDescription) + " "
                + text(R.id.lotId) + " " + text(R.id.splitId) + " " + text(R.id.hours));
        assertEquals("Regular Time", earningCode());
    }

    @Test
    public void editingAnEntryUpdatesIt() {
        openTodaysTimesheet();
        // Row 1 is the second entry, W55501, and clicking the row opens its details.
        clickRow(1, R.id.timesheetRow);
        assertEquals("Timesheet Details", activity.getTitle());
        assertEquals("55501 Frame cutting 1.0 Overtime", text(R.id.baseId) + " " + text(R.id.activityDescription) + " "
                + text(R.id.hours) + " " + earningCode());

        // The edit form is recognised by its fragment type as well as by its title.
        assertTrue(NavUtils.getCurrentFragment(activity) instanceof TimesheetDetailsFragment);
        type(R.id.hours, "4");
        toolbar(R.id.toolbar_save);
        assertEquals("Timesheet saved successfully.", toast());
        activity.onBackPressed();
        waitForService();
        assertEquals("Today's Timesheet", activity.getTitle());
        // Hours typed as 4 come back in the list as 4.0.
        assertEquals("W55501 / 1.00 | Frame cutting | 4.0", rows().get(1));
    }

    @Test
    public void leavingTheFormBeforeTheSaveIsAnsweredStillSavesTheEntry() {
        openTodaysTimesheet();
        toolbar(R.id.toolbar_add);
        type(R.id.baseId, "55501");
        type(R.id.lotId, "1");
        type(R.id.splitId, "0");
        type(R.id.hours, "1.5");
        // The stand-in answers one request at a time: holding it keeps the answer back until the form has gone.
        synchronized (stub) {
            // The save is triggered without toolbar(), which would wait for the answer the held
            // lock keeps back.
            activity.toolbar.getMenu().performIdentifierAction(R.id.toolbar_save, 0);
            activity.onBackPressed();
            // Settling while still holding the lock lets the back navigation finish before the
            // service can answer.
            Launch.settle(500);
        }
        // Once the lock is released the save is answered, and the list now on top shows the new
        // entry.
        waitForService();

        assertEquals("Timesheet saved successfully.", toast());
        assertEquals("Today's Timesheet", activity.getTitle());
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        // The activity column is empty because no activity was picked or described for this entry.
        assertEquals("W55501 / 1.00 |  | 1.5", rows().get(2));
    }

    @Test
    public void deleteRemovesTheEntry() {
        openTodaysTimesheet();
        // Deleting the first row leaves only the second entry.
        clickRow(0, R.id.deleteTimesheet);
        assertEquals("[W55501 / 1.00 | Frame cutting | 1.0]", rows().toString());
    }

    /** Save Activity, with this description typed, and one of its buttons pressed. */
    void saveActivity(String description, int button) {
        click(R.id.saveActivityButton);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(description);
        // In the tests the positive button saves a new activity; after picking one, the neutral
        // button refuses an unchanged description and adds a new activity for a different one.
        dialog.getButton(button).performClick();
        waitForService();
    }

    @Test
    public void saveActivityStoresItAndTheListOffersIt() {
        openTodaysTimesheet();
        toolbar(R.id.toolbar_add);
        type(R.id.baseId, "W55501");
        type(R.id.lotId, "1");
        type(R.id.splitId, "0");
        saveActivity("Cut frames", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Activity saved successfully.", toast());
        // The new activity is appended to the list held in globals.
        assertEquals("[Weld pump housing, Cut frames]", activity.globals.EmployeeActivityTypes.toString());

        click(R.id.selectActivityButton);
        // Position 1 is the activity just saved.
        pickSearchItem(1);
        saveActivity("Cut frames", DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Invalid Description: Description cannot be the same as the original activity.", alert());
        saveActivity("Cut long frames", DialogInterface.BUTTON_NEUTRAL);
        assertEquals("[Weld pump housing, Cut frames, Cut long frames]", activity.globals.EmployeeActivityTypes.toString());
    }

    @Test
    public void theFormsChecksShowTheirAlerts() {
        openTodaysTimesheet();
        toolbar(R.id.toolbar_add);
        type(R.id.baseId, "123");
        click(R.id.searchButton);
        // Three digits are refused: the search needs the first four of the work order.
        assertEquals("Search Requirements: The first 4 numbers of the work order are required.", alert());

        click(R.id.saveActivityButton);
        // Only the base id is filled so far, so Save Activity is refused for the missing lot and
        // split.
        assertEquals("Required Fields: Base Id, Lot Id and Split Id are minimum requirements for an activity.", alert());

        // Each row gives base id, lot, split, hours and the expected alert; one field at a time is
        // left empty, then hours is 0, so each check is reached on its own.
        String[][] cases = {
                {"", "1", "0", "2", "Timesheet Incomplete: Workorder is required"},
                {"12345", "", "0", "2", "Timesheet Incomplete: Lot Id is required"},
                {"12345", "1", "", "2", "Timesheet Incomplete: Split Id is required"},
                {"12345", "1", "0", "", "Timesheet Incomplete: Hours is required"},
                {"12345", "1", "0", "0", "Invalid Hours: Hours must be greater than 0."},
        };
        for (String[] entry : cases) {
            type(R.id.baseId, entry[0]);
            type(R.id.lotId, entry[1]);
            type(R.id.splitId, entry[2]);
            type(R.id.hours, entry[3]);
            toolbar(R.id.toolbar_save);
            assertEquals(entry[4], alert());
        }

        // An empty description is refused with its own alert.
        saveActivity("", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Error: Description is required.", alert());
        activity.onBackPressed();
        waitForService();
        // None of the refused saves added an entry: the list still has its two rows.
        assertEquals(2, rows().size());
    }
}
