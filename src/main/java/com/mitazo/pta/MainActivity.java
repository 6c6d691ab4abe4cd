/*
 * Hosts the app's screens behind a navigation drawer, replacing the fragment in mainLayout for
 * each drawer choice and opening detail screens when list screens report a selection. On start it
 * shows the dashboard, then does one of three things: opens settings when the saved login details
 * are incomplete, signs in to obtain a token, or goes straight to loading four reference lists
 * into Globals. Each of the four loads raises the shared progress counter before its request and
 * lowers it in every response branch, so the bar stays visible until the last one ends.
 */
package com.mitazo.pta;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.mitazo.pta.dummy.DummyContent;
import com.mitazo.pta.models.ActivityTypesResult;
import com.mitazo.pta.models.EarningCodesResult;
import com.mitazo.pta.models.PAYOUT_REQUESTModel;
import com.mitazo.pta.models.PayoutDate;
import com.mitazo.pta.models.PayoutDates;
import com.mitazo.pta.models.PayoutType;
import com.mitazo.pta.models.PayoutTypes;
import com.mitazo.pta.models.Timesheet;
import com.mitazo.pta.models.UserToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for the drawer and for the dashboard and list screens, so those screens can
 * ask it to navigate or to open a detail view.
 */
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, DashboardFragment.OnFragmentInteractionListener, TimesheetFragment.OnListFragmentInteractionListener, TimesheetsFragment.OnFragmentInteractionListener, TimeOffRequestFragment.OnListFragmentInteractionListener, PayoutRequestFragment.OnListFragmentInteractionListener
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The toolbar, toggle and progress bar must be assigned here before any load runs, because
        // BaseActivity's back-button and progress methods use them without null checks.
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        progressBar = findViewById(R.id.progressBar);
        // Starts hidden; showProgressBar makes it visible, and the counter decides when it hides
        // again.
        progressBar.setVisibility(View.INVISIBLE);

        Fragment fragment = new DashboardFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // The dashboard is committed first, so it is the screen shown unless the settings check
        // below replaces it.
        ft.replace(R.id.mainLayout, fragment, fragment.getTag()).commit();

        // An empty username, password or tenancy alone counts as incomplete, since getSetting
        // returns an empty string for a missing key.
        boolean invalidSettings =
                TextUtils.isEmpty(globals.getUsername()) ||
                TextUtils.isEmpty(globals.getPassword()) ||
                TextUtils.isEmpty(globals.getTenancy());

        if (invalidSettings) {
            navigationItemSelected(R.id.nav_settings);
        } else if (TextUtils.isEmpty(getService().authToken) && !invalidSettings) {
            authenticateUser();
        } else {
            // Get data needed by the application
            retrieveData();
        }
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        navigationItemSelected(id);

        // The drawer is closed after every choice, and true is returned to mark the item as
        // handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void navigationItemSelected(int id)
    {
        Fragment fragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        switch (id) {
            // The up arrow's id triggers a back press and returns before any fragment is created
            // or committed.
            case android.R.id.home:
                onBackPressed();
                return;

            case R.id.nav_dashboard:
                fragment = new DashboardFragment();
                break;
            case R.id.nav_todaysTimesheet:
                fragment = new TimesheetFragment();
                break;
            case R.id.nav_timesheets:
                fragment = new TimesheetsFragment();
                break;
            case R.id.nav_timeOffRequests:
                fragment = new TimeOffRequestFragment();
                break;
            case R.id.nav_payoutRequests:
                fragment = new PayoutRequestFragment();
                break;
            case R.id.nav_profile:
                fragment = new ProfileFragment();
                break;
            case R.id.nav_settings:
                fragment = new SettingsFragment();
                break;
            // Any unknown id falls back to the dashboard.
            default:
                fragment = new DashboardFragment();
                break;
        }

        // The screen is tagged with the menu id as a string and is not added to the back stack, so
        // a back press cannot pop it to the previous drawer screen.
        ft.replace(R.id.mainLayout, fragment, Integer.toString(id)).commit();
    }

    /**
     * Issues the four requests; each callback stores only its own list, so the order in which they
     * finish doesn't matter. With all four running, the counter climbs from 0 to 4, and the bar
     * hides one second after the callback that brings it back to 0.
     */
    public void retrieveData()
    {
        getPayoutTypes();
        getEmployeePayoutDates();
        getEmployeeEarningCodes();
        getEmployeeActivityTypes();
    }

    /**
     * No progress bar is shown for sign-in. On success, the returned token is stored on the
     * service before the data loads start.
     */
    public void authenticateUser()
    {
        getService().authenticateUser(globals.getUsername(), globals.getPassword(), globals.getTenancy(), new Callback<UserToken>() {
            @Override
            public void onResponse(Call<UserToken> call, Response<UserToken> response) {
                if (response.isSuccessful()) {
                    Log.e("Success", "User authenticated");
                    getService().setToken(response.body().result);

                    retrieveData();

                } else {
                    // A rejected sign-in, like a network failure below, is only logged, and no
                    // data loads start.
                    Log.e("unSuccess", gson.toJson(response.raw()));
                    Log.e("unSuccess", gson.toJson(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<UserToken> call, Throwable t) {
                Log.e("onFailure", t.toString());
            }
        });
    }

    public void getPayoutTypes()
    {
        // Raised before the request; every branch of the callback lowers it exactly once, which
        // keeps the counter balanced.
        showProgressBar();
        getService().getPayoutTypes(new Callback<PayoutTypes>() {
            @Override
            public void onResponse(Call<PayoutTypes> call, Response<PayoutTypes> response) {
                if (response.isSuccessful()) {
                    Log.e("Success", gson.toJson(response.raw()));
                    // On success the shared list is replaced; on an error or a failure the
                    // previous value is kept, which is null if the list was never loaded.
                    List<PayoutType> payoutTypes = response.body().PayoutTypes;
                    globals.PayoutTypes = payoutTypes;
                    Log.e("PayoutTypes", gson.toJson(globals.PayoutTypes));
                    hideProgressBar();
                } else {
                    Log.e("unSuccess", gson.toJson(response.errorBody()));
                    hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<PayoutTypes> call, Throwable t) {
                Log.e("onFailure", t.toString());
                hideProgressBar();
            }
        });
    }

    public void getEmployeePayoutDates()
    {
        showProgressBar();
        getService().getEmployeePayoutDates(true, new Callback<PayoutDates>() {
            @Override
            public void onResponse(Call<PayoutDates> call, Response<PayoutDates> response) {
                if (response.isSuccessful()) {
                    Log.e("Success", gson.toJson(response.raw()));
                    List<PayoutDate> payoutDates = response.body().PayoutDates;
                    globals.EmployeePayoutDates = payoutDates;
                    Log.e("PayoutDates", gson.toJson(globals.EmployeePayoutDates));
                    hideProgressBar();
                } else {
                    Log.e("unSuccess", gson.toJson(response.errorBody()));
                    hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<PayoutDates> call, Throwable t) {
                Log.e("onFailure", t.toString());
                hideProgressBar();
            }
        });
    }

    public void getEmployeeEarningCodes()
    {
        showProgressBar();
        getService().getEmployeeEarningCodes(new Callback<EarningCodesResult>() {
            @Override
            public void onResponse(Call<EarningCodesResult> call, Response<EarningCodesResult> response) {
                if (response.isSuccessful()) {
                    Log.e("Success", gson.toJson(response.raw()));
                    // This result nests its list under result.items, unlike the payout calls,
                    // which read a top-level field.
                    globals.EmployeeEarningCodes = response.body().result.items;
                    Log.e("EmployeeEarningCodes", gson.toJson(globals.EmployeeEarningCodes));
                    hideProgressBar();
                } else {
                    Log.e("unSuccess", gson.toJson(response.errorBody()));
                    hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<EarningCodesResult> call, Throwable t) {
                Log.e("onFailure", t.toString());
                hideProgressBar();
            }
        });
    }

    public void getEmployeeActivityTypes()
    {
        showProgressBar();
        getService().getEmployeeActivityTypes(new Callback<ActivityTypesResult>() {
            @Override
            public void onResponse(Call<ActivityTypesResult> call, Response<ActivityTypesResult> response) {
                if (response.isSuccessful()) {
                    Log.e("Success", gson.toJson(response.raw()));
                    globals.EmployeeActivityTypes = response.body().result.items;
                    Log.e("EmployeeActivityTypes", gson.toJson(globals.EmployeeActivityTypes));
                    hideProgressBar();
                } else {
                    Log.e("unSuccess", gson.toJson(response.errorBody()));
                    hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<ActivityTypesResult> call, Throwable t) {
                Log.e("onFailure", t.toString());
                hideProgressBar();
            }
        });
    }

    /**
     * Shows the chosen item's text in a short toast.
     */
    @Override
    public void onFragmentInteraction(DummyContent dummyContent)
    {
        Toast.makeText(this, dummyContent.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onListFragmentInteraction(DummyContent.DummyItem item)
    {
        Toast.makeText(this, item.details, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the detail screen for the tapped payout request through NavUtils.switchToFragment; the
     * timesheet handler below follows the same path.
     */
    @Override
    public void onListFragmentInteraction(PAYOUT_REQUESTModel payoutRequest)
    {
        Log.e("Selected", gson.toJson(payoutRequest));
        PayoutRequestDetailsFragment fragment = PayoutRequestDetailsFragment.instantiate(payoutRequest);
        NavUtils.switchToFragment(this, fragment);
    }

    @Override
    public void onListFragmentInteraction(Timesheet timesheet)
    {
        Log.e("Selected", gson.toJson(timesheet));
        TimesheetDetailsFragment fragment = TimesheetDetailsFragment.instantiate(timesheet);
        NavUtils.switchToFragment(this, fragment);
    }
}
