/*
 * Checks the Settings screen: saving signs in and stores the fields, incomplete or refused input
 * brings alerts, Clear wipes both fields and storage, and the default password leads to Change
 * Password. fill picks the tenancy by spinner position, types the other fields and always points
 * the service URL at the local service. Most tests start with no stored settings, so Settings is
 * the screen on top.
 */
package com.mitazo.pta;

import android.view.View;
import android.widget.Spinner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SettingsTest extends AppTest {

    void fill(String user, String password, int tenancy) {
        ((Spinner) view(R.id.tenancy)).setSelection(tenancy);
        type(R.id.username, user);
        type(R.id.password, password);
        type(R.id.serviceUrl, stub.url());
    }

    @Test
    public void saveSignsInStoresTheSettingsAndShowsTheFullName() {
        startWithoutSettings();
        fill("1001", "secret1", 0);
        click(R.id.saveButton);

        // These fields are filled from the service's answer, which click has already waited for.
        assertEquals("Anna Lopez", text(R.id.employeeName));
        assertEquals("1001", text(R.id.employeeNumber));
        assertEquals("Settings Saved", toast());
        assertEquals("secret1", activity.globals.getPassword());
        assertEquals("PSL", activity.globals.getTenancy());
        assertEquals(stub.url(), activity.globals.getServiceUrl());
        assertEquals("Anna Lopez", activity.globals.getFullname());
        // Saving also loads the lists, here three earning codes.
        assertEquals(3, activity.globals.EmployeeEarningCodes.size());
        assertNotNull(activity.globals.EmployeeActivityTypes);
    }

    @Test
    public void saveWithAMissingFieldOrWrongCredentialsIsRefused() {
        startWithoutSettings();
        fill("1001", "", 0);
        click(R.id.saveButton);
        // alert() closes the alert, so the form can be filled again for the next case.
        assertEquals("Error!: All fields are required.", alert());

        fill("1001", "secret1", 1);
        click(R.id.saveButton);
        assertEquals("Login Error: Username or Password is Invalid.", alert());
        // After the refused sign-in nothing is stored: the username stays empty.
        assertEquals("", activity.globals.getUsername());
    }

    @Test
    public void leavingSettingsBeforeTheSignInIsAnsweredStillSignsIn() {
        startWithoutSettings();
        fill("1001", "secret1", 0);
        // performClick is used without waiting, so the drawer change happens while the sign-in
        // request is still pending.
        view(R.id.saveButton).performClick();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_dashboard));
        // Runs the fragment change at once so the Dashboard is on top before the sign-in answer
        // arrives.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Waits for the sign-in and the lists, which now finish after the Settings screen has
        // gone.
        Launch.idleUntil(() -> activity.globals.EmployeeActivityTypes != null && "Anna Lopez".equals(activity.globals.getFullname()));
        waitForService();

        assertEquals("Dashboard", activity.getTitle());
        assertEquals("1001", activity.globals.getUsername());
        // The progress bar must end hidden even though the screen that started the request is no
        // longer shown.
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
    }

    @Test
    public void clearEmptiesTheFieldsAndTheStoredSettings() {
        startSignedIn();
        open(R.id.nav_settings);
        assertEquals("1001", text(R.id.username));

        click(R.id.clearButton);
        // Clear empties the fields on screen and the stored values; each concatenation is empty
        // only if all three of its parts are.
        assertEquals("", text(R.id.username) + text(R.id.password) + text(R.id.serviceUrl));
        assertEquals("", activity.globals.getUsername() + activity.globals.getPassword() + activity.globals.getServiceUrl());
    }

    @Test
    public void theDefaultPasswordAsksForAChange() {
        startWithoutSettings();
        // 2002 with 12User is the account the tests treat as still having the default password.
        fill("2002", "12User", 1);
        click(R.id.saveButton);
        assertEquals("Password Change Required: Your password is currently set to the default password and must be changed.", alert());
        assertEquals("Change Password", activity.getTitle());
    }

    @Test
    public void theDashboardShowsTheEmployeeAndOpensTodaysTimesheet() {
        startWithoutSettings();
        fill("1001", "secret1", 0);
        click(R.id.saveButton);
        open(R.id.nav_dashboard);
        assertEquals("Title: Dashboard\nAnna Lopez\n1001\nToday's Timesheet\n", screen());

        // The Dashboard button opens today's timesheet the same way the drawer entry does.
        click(R.id.timesheet_button);
        assertEquals("Today's Timesheet", activity.getTitle());
    }
}
