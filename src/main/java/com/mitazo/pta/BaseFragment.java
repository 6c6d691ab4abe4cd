/*
 * Gives each screen shared access to the hosting activity's progress bar, back button and alerts,
 * and to the one web service held by Globals. onCreate must run before the delegating methods,
 * since it stores the host and the Globals instance they use. onResume then sets the activity
 * title from getTitle and chooses between the back arrow and the drawer icon each time the screen
 * comes to the front.
 */
package com.mitazo.pta;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.mitazo.pta.handlers.PropakWebService;
import com.mitazo.pta.handlers.ServiceHandler;
import com.mitazo.pta.interfaces.Backable;

/**
 * Base for screens hosted by a BaseActivity. getActivity() is cast to BaseActivity, so any other
 * host throws ClassCastException. The activity is kept, so that a response arriving after the
 * screen has been left still reaches the progress bar, alerts and toasts.
 */
public abstract class BaseFragment extends Fragment
{
    public Gson gson = ServiceHandler.gson;
    public Globals globals;

    /**
     * Must be set by a subclass before showAddButton runs, because that method reads it without a
     * null check.
     */
    protected Menu menu;
    private BaseActivity host;

    protected abstract String getTitle();

    public void showProgressBar()
    {
        host.showProgressBar();
    }

    public void hideProgressBar()
    {
        host.hideProgressBar();
    }

    public PropakWebService getService() { return globals.getService(); }

    public AppCompatActivity getAppActivity()
    {
        return host;
    }

    /**
     * Add and save are always shown opposite to each other; an item missing from the current menu
     * is skipped.
     */
    public void showAddButton(boolean shouldShow)
    {
        MenuItem addButton = menu.findItem(R.id.toolbar_add);
        MenuItem saveButton = menu.findItem(R.id.toolbar_save);
        if (addButton != null)
        {
            addButton.setVisible(shouldShow);
        }
        if (saveButton != null)
        {
            saveButton.setVisible(!shouldShow);
        }
    }
    public void showAlert(String title, String message)
    {
        NavUtils.showAlert(getAppActivity(), title, message);
    }

    public void hideKeyboard()
    {
        Log.e("PTA", "Trying to hide keyboard...");
        NavUtils.hideKeyboard(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        host = (BaseActivity)getActivity();
        globals = Globals.getInstance(getActivity().getApplicationContext());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getActivity().setTitle(getTitle());
        // Backable screens get a back arrow, and all others get the drawer icon.
        boolean showButton = (this instanceof Backable);
        ((BaseActivity)getActivity()).showBackButton(showButton);
    }
}
