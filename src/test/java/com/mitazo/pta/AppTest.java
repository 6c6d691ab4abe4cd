package com.mitazo.pta;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.PropakServiceStub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app through its start against a fresh stand-in of the service, and works its screens
 * as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    PropakServiceStub stub;
    MainActivity activity;

    @Before
    public void startService() throws Exception {
        stub = new PropakServiceStub("stubs/propak-data.json");
        stub.start(0);
    }

    @After
    public void stopService() {
        stub.stop();
    }

    /** Starts with no stored settings: the app opens on Settings. */
    void startWithoutSettings() {
        activity = Launch.start(null, null, null, null);
        Launch.settle(200);
    }

    /** Starts with these settings stored and waits for the four lists. */
    void startSignedIn(String user, String password, String tenancy) {
        activity = Launch.start(stub.url(), user, password, tenancy);
        Launch.idleUntil(() -> activity.globals.EmployeeActivityTypes != null && activity.globals.PayoutTypes != null
                && activity.globals.EmployeePayoutDates != null && activity.globals.EmployeeEarningCodes != null);
        waitForService();
    }

    void startSignedIn() {
        startSignedIn("1001", "secret1", "PSL");
    }

    /** Waits until every request shown by the progress bar has come back, and the bar is hidden. */
    void waitForService() {
        Launch.idleUntil(() -> activity.progressCount == 0);
        Launch.settle(300);
    }

    void open(int navigationId) {
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(navigationId));
        waitForService();
    }

    void toolbar(int itemId) {
        MenuItem item = activity.toolbar.getMenu().findItem(itemId);
        assertTrue(item.isVisible());
        activity.toolbar.getMenu().performIdentifierAction(itemId, 0);
        waitForService();
    }

    /** The view of the screen on top. */
    @SuppressWarnings("unchecked")
    <T extends View> T view(int id) {
        ViewGroup main = activity.findViewById(R.id.mainLayout);
        return (T) main.getChildAt(main.getChildCount() - 1).findViewById(id);
    }

    void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    void click(int id) {
        view(id).performClick();
        waitForService();
    }

    String screen() {
        return Launch.screen(activity);
    }

    /** The showing alert as "title: message"; it is then closed with its button. */
    String alert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert != null && alert.isShowing());
        String text = shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForService();
        return text;
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
