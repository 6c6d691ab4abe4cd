/*
 * Lets the user change their password. Three fields are checked locally first, then the old and
 * new values go to the service through getService().changePassword. Only a successful response
 * writes the new value to the stored settings under "Password", refreshes a settings screen if one
 * is present, and asks the hosting activity to go back. Every outcome is reported with showAlert
 * or a toast, and the progress bar shown before the call is hidden in each callback path.
 */
package com.mitazo.pta;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.mitazo.pta.interfaces.Backable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the password on the service, then in the stored settings.
 */
public class ChangePasswordFragment extends BaseFragment implements Backable {

    @BindView(R.id.oldPassword)
    EditText oldPassword;
    @BindView(R.id.newPassword)
    EditText newPassword;
    @BindView(R.id.confirmPassword)
    EditText confirmPassword;
    @BindView(R.id.clearButton)
    Button clearButton;
    @BindView(R.id.saveButton)
    Button saveButton;

    @Override
    public String getTitle() {
        return "Change Password";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.clearButton)
    public void clearFields() {
        oldPassword.setText("");
        newPassword.setText("");
        confirmPassword.setText("");
    }

    @OnClick(R.id.saveButton)
    public void savePassword() {
        // The keyboard is hidden before validation, so it goes away whether an alert follows or
        // the request is sent.
        hideKeyboard();
        // Captured once as a final String so the callback stores exactly the value that was sent,
        // even if the field is edited while the request is in flight.
        final String password = newPassword.getText().toString();

        // TextUtils.isEmpty treats null and zero length as empty, so a password of only spaces
        // still passes this check.
        if (TextUtils.isEmpty(oldPassword.getText()) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword.getText())) {
            showAlert("Error!", "All fields are required.");
        } else if (!password.equals(confirmPassword.getText().toString())) {
            showAlert("Error!", "The new password and its confirmation do not match.");
        } else {
            showProgressBar();
            // The old password is read from its field at send time, while the new one comes from
            // the captured value.
            getService().changePassword(oldPassword.getText().toString(), password, new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    hideProgressBar();
                    // isSuccessful is true only for HTTP 2xx. Any other status, whatever its
                    // cause, lands in the else branch with the same "not valid" message.
                    if (response.isSuccessful()) {
                        Log.e("Success", gson.toJson(response.raw()));
                        // commit writes synchronously, so displaySettings below already reads the
                        // new password.
                        SharedPreferences.Editor edit = globals.getSettings().edit();
                        edit.putString("Password", password);
                        edit.commit();
                        // The settings screen beneath shows the new password when it comes back.
                        SettingsFragment settings = (SettingsFragment) getAppActivity().getSupportFragmentManager().findFragmentByTag(Integer.toString(R.id.nav_settings));
                        // findFragmentByTag returns null when no fragment was added under that
                        // tag, and then only the stored value changes.
                        if (settings != null) {
                            settings.displaySettings();
                        }
                        Toast.makeText(getAppActivity(), "Password changed successfully.", Toast.LENGTH_LONG).show();
                        // The response can arrive after the fragment has been detached, when
                        // getActivity() would be null. This check skips going back in that case.
                        if (isAdded()) {
                            getActivity().onBackPressed();
                        }
                    } else {
                        Log.e("unSuccess", gson.toJson(response.errorBody()));
                        showAlert("Error!", "Could not change password: the current password is not valid.");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("onFailure", t.toString());
                    // The progress bar is hidden before the alert so it does not stay over the
                    // error.
                    hideProgressBar();
                    showAlert("Error!", "Could not change password: " + t.toString());
                }
            });
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false. This fragment does no back handling of its own.
        return false;
    }
}
