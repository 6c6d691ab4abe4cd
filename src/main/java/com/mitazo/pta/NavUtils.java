/*
 * Shared navigation helpers for an activity built on the support fragment manager. They hide the
 * soft keyboard, push and pop fragments, read fragments off the back stack, and show one-button
 * alerts. switchToFragment adds each fragment under a tag equal to its title and gives its
 * back-stack entry the same name. That shared name is what lets getFragmentAtIndex map a
 * back-stack position back to a fragment with findFragmentByTag. Every showAlert overload funnels
 * into the five-argument version, filling in "OK" as the button text and a null listener as
 * defaults.
 */
package com.mitazo.pta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class NavUtils {

    /**
     * ctx must be an AppCompatActivity, since it is cast to one to read the focused view; any
     * other kind of Context fails that cast with a ClassCastException.
     */
    static public void hideKeyboard(Context ctx) {
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hide only when a view has focus
        View v = ((AppCompatActivity)ctx).getCurrentFocus();
        if (v != null) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Pops the top entry of the manager that holds this fragment; popBackStack is asynchronous, so
     * the pop takes effect on a later pass of the main thread, not before this returns.
     */
    static public void goBack(Fragment fragment) {
        fragment.getFragmentManager().popBackStack();
    }


    /**
     * With three back-stack entries this asks for index 1, the entry just under the top; with one
     * entry or none the index is below zero and the result is null.
     */
    static public Fragment getPreviousFragment(AppCompatActivity activity) {
        return getFragmentAtIndex(activity, activity.getSupportFragmentManager().getBackStackEntryCount() - 2);
    }

    static public Fragment getCurrentFragment(AppCompatActivity activity) {
        return getFragmentAtIndex(activity, activity.getSupportFragmentManager().getBackStackEntryCount() - 1);
    }

    /**
     * Returns null unless 0 <= index <= count - 1, e.g. index 3 with a count of 3 gives null; the
     * entry's name is then used as a fragment tag, so an entry whose fragment was added under a
     * different tag also yields null.
     */
    static public Fragment getFragmentAtIndex(AppCompatActivity activity, int index) {
        Fragment fragment = null;
        if (index >= 0) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            int currentIndex = fragmentManager.getBackStackEntryCount() - 1;
            if (currentIndex >= index) {
                String fragmentName = fragmentManager.getBackStackEntryAt(index).getName();
                fragment = fragmentManager.findFragmentByTag(fragmentName);
            }
        }
        return fragment;
    }

    static public void switchToFragment(AppCompatActivity activity, BaseFragment fragment) {
        if (activity != null && fragment != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    // Arguments are enter, exit, pop-enter and pop-exit: the new fragment slides
                    // in from the right and slides back out to the right when popped, while the
                    // fragment beneath does not animate.
                    transaction.setCustomAnimations(R.anim.enter_from_right,
                                                    R.anim.no_animation,
                                                    R.anim.no_animation,
                                                    R.anim.exit_to_right);

                    // add keeps the earlier fragment in mainLayout underneath instead of replacing
                    // it. The fragment is tagged with its title, the name of its back-stack entry,
                    // and getFragmentAtIndex finds it by that name.
                    transaction.add(R.id.mainLayout, fragment, fragment.getTitle());
                    transaction.addToBackStack(fragment.getTitle());
                    // commit schedules the transaction instead of running it at once, so
                    // getCurrentFragment called right after this may still see the previous entry
                    // on top.
                    transaction.commit();
                }
            }
        }
    }

    static public void showAlert(AppCompatActivity activity, String title, String message) {
        showAlert(activity, title, message, "OK", null);
    }

    static public void showAlert(AppCompatActivity activity, String title, String message, String buttonTitle) {
        showAlert(activity, title, message, buttonTitle, null);
    }

    static public void showAlert(AppCompatActivity activity, String title, String message, DialogInterface.OnClickListener onClickListener) {
        showAlert(activity, title, message, "OK", onClickListener);
    }

    /**
     * With cancelling off, the back key and taps outside do not close the dialog, so the button is
     * the only way out; when no listener is given, that button simply dismisses it.
     */
    static public void showAlert(AppCompatActivity activity, String title, String message, String buttonTitle, DialogInterface.OnClickListener onClickListener) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setCancelable(false);
        dialog.setTitle(title);
        dialog.setMessage(message);

        if (onClickListener == null) {
            dialog.setPositiveButton(buttonTitle,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
        }
        else {
            dialog.setPositiveButton(buttonTitle, onClickListener);
        }

        AlertDialog alert = dialog.create();
        alert.show();
    }

}
