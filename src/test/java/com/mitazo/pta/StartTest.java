/*
 * Checks the app's start: with no settings it opens on Settings, with stored settings it signs in,
 * opens on the Dashboard and loads the four lists, and settings the service refuses leave the
 * token and lists null. One test covers how long the progress bar stays up around back-to-back
 * requests.
 */
package com.mitazo.pta;

import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void withoutSettingsTheAppOpensOnSettings() {
        startWithoutSettings();
        // screen() is passed as the message so a failing prefix shows the whole screen text.
        assertTrue(screen(), screen().startsWith("Title: Settings\nCompany Name\nCity, Province\nPSL\nEmployee Number"));
    }

    @Test
    public void withStoredSettingsItSignsInAndLoadsTheLists() {
        startSignedIn();
        assertEquals("Title: Dashboard\n1001\nToday's Timesheet\n", screen());
        assertEquals("[Banked Time, Vacation]", activity.globals.PayoutTypes.toString());
        assertEquals(2, activity.globals.EmployeePayoutDates.size());
        assertEquals("[Regular Time, Overtime, Training]", activity.globals.EmployeeEarningCodes.toString());
        assertEquals("[Weld pump housing]", activity.globals.EmployeeActivityTypes.toString());
    }

    @Test
    public void aRequestStartedWithinASecondOfTheLastEndingKeepsTheProgressBar() {
        startSignedIn();
        // Show, hide and show again at once: 1.5 seconds later the bar is still visible because
        // one request is open; after the last hide, 1.5 seconds is past the one second it is kept.
        activity.showProgressBar();
        activity.hideProgressBar();
        activity.showProgressBar();
        Launch.settle(1500);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        activity.hideProgressBar();
        Launch.settle(1500);
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
    }

    @Test
    public void storedSettingsThatAreRefusedLoadNothing() {
        // Launch.start is called directly because startSignedIn would wait for lists that never
        // load; a fixed settle lets the refused sign-in come back.
        activity = Launch.start(stub.url(), "1001", "wrong", "PSL");
        Launch.settle(1500);
        assertNull(activity.getService().authToken);
        assertNull(activity.globals.PayoutTypes);
        assertEquals("Dashboard", activity.getTitle());
    }
}
