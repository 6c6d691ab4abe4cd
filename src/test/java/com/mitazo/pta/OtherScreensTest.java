/*
 * Drives the payout request, change password, profile, drawer and placeholder screens through the
 * helpers of AppTest, which reach views only on the screen on top of mainLayout. Each test first
 * signs in with startSignedIn, so the four lists are loaded and no request is pending before it
 * opens a screen. Every open or click then waits until the progress count is back to zero, so the
 * asserts read what the screen shows after the service has answered.
 */
package com.mitazo.pta;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.mitazo.pta.dummy.DummyContent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OtherScreensTest extends AppTest {

    @Test
    public void payoutRequestsListAndOpenTheirDetails() {
        startSignedIn();
        open(R.id.nav_payoutRequests);
        RecyclerView list = view(R.id.payoutRequestList);
        // One row per payout request of employee 1001; screen() lists each as its employee number
        // followed by its amount, 250.00 and then 80.00.
        assertEquals(2, list.getChildCount());
        assertEquals("Title: Payout Requests\n1001\n250.00\n1001\n80.00\n", screen());

        // The row is clicked directly rather than through click(), so waitForService is called
        // here by hand.
        list.getChildAt(0).performClick();
        waitForService();
        assertEquals("Payout Request Details", activity.getTitle());
        assertEquals("Banked Time", ((Spinner) view(R.id.PAYOUT_TYPE)).getAdapter().getItem(0).toString());
        // The date spinner offers the loaded payout dates, two in this data, the same count
        // StartTest checks in globals.
        assertEquals(2, ((Spinner) view(R.id.PAYOUT_DATE)).getAdapter().getCount());
        assertEquals("250.00", text(R.id.AMOUNT));
        assertEquals(View.VISIBLE, view(R.id.AmountRow).getVisibility());

        // PAYOUT_ALL toggles the amount row: the first click makes it INVISIBLE, keeping its
        // space, and the second makes it VISIBLE again.
        click(R.id.PAYOUT_ALL);
        assertEquals(View.INVISIBLE, view(R.id.AmountRow).getVisibility());
        click(R.id.PAYOUT_ALL);
        assertEquals(View.VISIBLE, view(R.id.AmountRow).getVisibility());

        activity.onBackPressed();
        waitForService();
        assertEquals("Payout Requests", activity.getTitle());
    }

    /**
     * Fills the three password fields and saves, waiting for any request the save starts.
     */
    void changePassword(String current, String password, String confirmation) {
        type(R.id.oldPassword, current);
        type(R.id.newPassword, password);
        type(R.id.confirmPassword, confirmation);
        click(R.id.saveButton);
    }

    @Test
    public void changePasswordChangesItOnTheServiceAndInTheSettings() {
        startSignedIn();
        open(R.id.nav_settings);
        click(R.id.changePassword);
        assertEquals("Change Password", activity.getTitle());

        // A successful change reaches both the service and the stored settings, and the app goes
        // back to Settings with the new password in its field.
        changePassword("secret1", "fresh1", "fresh1");
        assertEquals("Password changed successfully.", toast());
        assertEquals("fresh1", activity.globals.getPassword());
        assertEquals("Settings", activity.getTitle());
        assertEquals("fresh1", text(R.id.password));

        // Signing in again with the old password is refused, which shows the service itself now
        // holds the new one.
        type(R.id.password, "secret1");
        click(R.id.saveButton);
        assertEquals("Login Error: Username or Password is Invalid.", alert());
        type(R.id.password, "fresh1");
        click(R.id.saveButton);
        assertEquals("Settings Saved", toast());
    }

    @Test
    public void changePasswordRefusesWhatIsIncomplete() {
        startSignedIn();
        open(R.id.nav_settings);
        click(R.id.changePassword);
        // alert() closes each alert with its button, so the same form is refilled for the next
        // case; the last case is refused because of the wrong current password.
        changePassword("secret1", "fresh1", "");
        assertEquals("Error!: All fields are required.", alert());
        changePassword("secret1", "fresh1", "fresh2");
        assertEquals("Error!: The new password and its confirmation do not match.", alert());
        changePassword("wrong", "fresh1", "fresh1");
        assertEquals("Error!: Could not change password: the current password is not valid.", alert());
        // None of the refused changes touched the stored password.
        assertEquals("secret1", activity.globals.getPassword());

        click(R.id.clearButton);
        assertEquals("", text(R.id.oldPassword) + text(R.id.newPassword) + text(R.id.confirmPassword));
    }

    @Test
    public void everyDrawerItemOpensItsScreen() {
        startSignedIn();
        // items and titles are parallel arrays: the drawer entry at index i must give the title at
        // index i, so both must change together.
        int[] items = {R.id.nav_todaysTimesheet, R.id.nav_timesheets, R.id.nav_timeOffRequests, R.id.nav_payoutRequests,
                R.id.nav_profile, R.id.nav_settings, R.id.nav_dashboard};
        String[] titles = {"Today's Timesheet", "Timesheets", "Time Off Requests", "Payout Requests", "Profile", "Settings", "Dashboard"};
        for (int i = 0; i < items.length; i++) {
            open(items[i]);
            assertEquals(titles[i], activity.getTitle());
        }
    }

    @Test
    public void profileShowsTheStoredEmployee() {
        startSignedIn();
        // The name is written into the stored settings before Profile is opened, and the expected
        // screen text shows Profile reads it from there.
        activity.globals.getSettings().edit().putString("Fullname", "Anna Lopez").commit();
        open(R.id.nav_profile);
        assertEquals("Title: Profile\nAnna Lopez\n1001\n", screen());
    }

    @Test
    public void thePlaceholderScreensHandTheirContentToTheActivity() {
        startSignedIn();
        open(R.id.nav_timesheets);
        click(R.id.timesheetsButton);
        // A fresh DummyContent is expected to print the same text the timesheets button shows as a
        // toast.
        assertEquals(new DummyContent().toString(), toast());

        open(R.id.nav_timeOffRequests);
        ListView list = view(R.id.timeOffRequestList);
        assertEquals(5, list.getAdapter().getCount());
        // Position 1 is the second item, so the toast names item 2.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("Details about Item: 2", toast());
    }
}
