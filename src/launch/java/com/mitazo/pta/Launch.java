package com.mitazo.pta;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part for MainActivity under Robolectric. The settings come from the
 * system properties pta.url, pta.user, pta.password and pta.tenancy (none: no stored settings),
 * and the title and texts of the screen it lands on are printed.
 * Run: mvn -q test -Dtest=Launch -Dpta.url=http://127.0.0.1:8080/api/ -Dpta.user=1001 ...
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        MainActivity activity = start(System.getProperty("pta.url"), System.getProperty("pta.user"),
                System.getProperty("pta.password"), System.getProperty("pta.tenancy", "PSL"));
        settle(2000);
        System.out.println(screen(activity));
    }

    /**
     * Starts MainActivity as a new process would, with these settings stored (none when url is
     * null).
     */
    public static MainActivity start(String url, String user, String password, String tenancy) {
        Globals globals = Globals.getInstance(RuntimeEnvironment.getApplication());
        globals.service = null;
        globals.Settings = null;
        globals.UserSettings = null;
        globals.PayoutTypes = null;
        globals.EmployeePayoutDates = null;
        globals.EmployeeEarningCodes = null;
        globals.EmployeeActivityTypes = null;
        if (url != null) {
            SharedPreferences.Editor edit = globals.getSettings().edit();
            edit.putString("ServiceUrl", url);
            edit.putString("Username", user);
            edit.putString("Password", password);
            edit.putString("Tenancy", tenancy);
            edit.commit();
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper, and its clock, for this many real milliseconds. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the app");
            }
            step();
        }
    }

    private static void step() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The title, the texts of the screen on top, and a showing alert. */
    public static String screen(MainActivity activity) {
        StringBuilder out = new StringBuilder("Title: " + activity.getTitle() + "\n");
        ViewGroup main = activity.findViewById(R.id.mainLayout);
        if (main.getChildCount() > 0) {
            texts(main.getChildAt(main.getChildCount() - 1), out);
        }
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing()) {
            out.append("Alert: ").append(shadowOf(alert).getTitle()).append(": ").append(shadowOf(alert).getMessage()).append("\n");
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                out.append(text).append("\n");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
