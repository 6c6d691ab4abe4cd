package com.mitazo.pta;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.mitazo.pta.handlers.PropakWebService;
import com.mitazo.pta.handlers.ServiceHandler;
import com.mitazo.pta.interfaces.Backable;

/**
 * Base for activities with a toolbar, navigation drawer and shared progress bar. Subclasses must
 * assign toolbar, drawer, toggle and progressBar before the progress or back-button methods run.
 */
public class BaseActivity extends AppCompatActivity
{

    public Toolbar toolbar;
    public DrawerLayout drawer;
    public ActionBarDrawerToggle toggle;
    public NavigationView navigationView;
    public ProgressBar progressBar;
    public Globals globals;
    public Gson gson = ServiceHandler.gson;
    private boolean toolBarNavigationListenerIsRegistered = false;

    public PropakWebService getService() { return globals.getService(); }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        globals = Globals.getInstance(getApplicationContext());
    }

    /**
     * Count of outstanding showProgressBar calls. Each call must be matched by exactly one
     * hideProgressBar call.
     */
    public int progressCount;
    public void showProgressBar()
    {
        progressCount++;
        Log.e("Show Progress Count",Integer.toString(progressCount));
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar()
    {
        progressCount--;
        Log.e("Hide Progress Count",Integer.toString(progressCount));
        // Only the call that brings the count back to zero hides the bar, and it does so one
        // second later, unless another call has raised the count again by then.
        if (progressCount == 0) {
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progressCount == 0) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }
            }, 1000);

        }
    }
    public void showBackButton(boolean enable)
    {
        if (enable)
        {
            // Remove hamburger
            toggle.setDrawerIndicatorEnabled(false);
            // Show back button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // when DrawerToggle is disabled ActionBarDrawerToggle sets the navigation click listener to null, so you need to set your own click listener and call the onBackPressed() from within your own listener:
            if (!toolBarNavigationListenerIsRegistered) {
                toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

                // Set so that repeated enable calls do not register the listener again while the
                // back button stays shown.
                toolBarNavigationListenerIsRegistered = true;
            }

        }
        else
        {
            // remove back button
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            // Show hamburger
            toggle.setDrawerIndicatorEnabled(true);
            // Remove the/any drawer toggle listener
            toggle.setToolbarNavigationClickListener(null);
            toolBarNavigationListenerIsRegistered = false;
        }

        // Redraws the toolbar icon to match the indicator change made above.
        toggle.syncState();
    }

    @Override
    public void onBackPressed()
    {
        NavUtils.hideKeyboard(this);

        Fragment currentFragment = NavUtils.getCurrentFragment(this);

        // A Backable fragment that returns true consumes the back press, so nothing is popped.
        if (currentFragment != null && currentFragment instanceof Backable)
        {
            Backable backable = (Backable)currentFragment;
            if (backable.onBackPressed())
            {
                return;
            }
        }

        super.onBackPressed();
        // Re-read the visible fragment after popping so the back button and title follow it. If
        // none is found, fall back to whatever sits in mainLayout.
        currentFragment = NavUtils.getCurrentFragment(this);
        if (currentFragment == null)
        {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        }
        if (currentFragment != null)
        {
            boolean showButton = (currentFragment instanceof Backable);
            showBackButton(showButton);
            // Assumes every fragment shown in mainLayout extends BaseFragment.
            setTitle(((BaseFragment)currentFragment).getTitle());
        }
    }
}
