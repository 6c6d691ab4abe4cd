/*
 * Lets the user enter login credentials, a tenancy and a service URL, checks them against the
 * remote service and stores them. onCreateView binds the views, fills the tenancy spinner and
 * shows the values held in globals. The save button validates the fields and calls
 * authenticateUser; on success that stores the token, saves the settings, asks MainActivity to
 * reload its data, fetches the user's full name and may send the user to ChangePasswordFragment.
 * The clear button blanks the fields and writes the blanks to SharedPreferences without contacting
 * the service. Results arrive through Retrofit callbacks, and every branch hides the progress bar
 * that its request showed.
 */
package com.mitazo.pta;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitazo.pta.adapters.ListAdapter;
import com.mitazo.pta.models.User;
import com.mitazo.pta.models.UserResult;
import com.mitazo.pta.models.UserToken;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsFragment extends BaseFragment {
    public static final String UserSettings = "UserSettings";
    ArrayAdapter<String> adapter;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.serviceUrl)
    EditText serviceUrl;
    @BindView(R.id.changePassword)
    TextView changePassword;
    @BindView(R.id.employeeName)
    TextView employeeName;
    @BindView(R.id.employeeNumber)
    TextView employeeNumber;
    @BindView(R.id.clearButton)
    Button clearButton;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.tenancy)
    Spinner tenancySpinner;
    /**
     * Spinner position n maps to tenancyList.get(n), so position 2 sends "PESUL". This order is
     * both the order shown in the spinner and the index that validateSettings reads back.
     */
    List<String> tenancyList = Arrays.asList("PSL", "PES", "PESUL");
    public SettingsFragment() {
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_settings_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must happen before configureTenancy and displaySettings, because both of them
        // use the bound views.
        ButterKnife.bind(this, view);
        configureTenancy();
        displaySettings();
        return view;
    }

    /**
     * Must run before displaySettings, which finds the stored tenancy's position through this
     * adapter.
     */
    public void configureTenancy() {
        //create spinner adapter
        adapter = new ListAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, tenancyList);

        //bind adapter to layout spinner
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tenancySpinner.setAdapter(adapter);
    }

    public void displaySettings() {
        // The header labels change only when both the full name and the username are stored;
        // otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(globals.getFullname()) && !TextUtils.isEmpty(globals.getUsername())) {
            employeeName.setText(globals.getFullname());
            employeeNumber.setText(globals.getUsername());
        }

        // The position is the adapter's index of the stored tenancy. A value that is not in
        // tenancyList, such as the empty tenancy that clearFields saves, has no index in the list.
        tenancySpinner.setSelection(adapter.getPosition(globals.getTenancy()));
        username.setText(globals.getUsername());
        password.setText(globals.getPassword());
        serviceUrl.setText(globals.getServiceUrl());
    }

    @OnClick(R.id.clearButton)
    public void clearFields() {
        tenancySpinner.setSelection(0);
        username.setText("");
        password.setText("");
        serviceUrl.setText("");
        // Saves without authenticating. The fields now read back as empty strings, so every stored
        // credential becomes empty and saveSettings shows the company fallback strings in the
        // header.
        saveSettings(username.getText().toString(), password.getText().toString(), "", serviceUrl.getText().toString());
    }

    @OnClick(R.id.saveButton)
    public void validateSettings() {
        // TextUtils.isEmpty counts null or zero-length text as missing, but input made only of
        // spaces passes.
        if (TextUtils.isEmpty(username.getText()) || TextUtils.isEmpty(password.getText()) || TextUtils.isEmpty(serviceUrl.getText())) {
            showAlert("Error!", "All fields are required.");
        } else
        {
            // The spinner position indexes tenancyList directly, so position 1 yields "PES".
            String tenancy = tenancyList.get(tenancySpinner.getSelectedItemPosition());

            authenticateUser(username.getText().toString(), password.getText().toString(), tenancy, serviceUrl.getText().toString());
        }
    }

    public void authenticateUser(final String loginUsername, final String loginPassword, final String loginTenancy, final String loginServiceUrl) {
        showProgressBar();
        // The typed URL is handed to the service before the request is issued, not after the
        // server accepts it.
        getService().setServiceUrl(loginServiceUrl);
        getService().authenticateUser(loginUsername, loginPassword, loginTenancy, new Callback<UserToken>() {
            @Override
            public void onResponse(Call<UserToken> call, Response<UserToken> response) {
                if (response.isSuccessful()) {
                    Log.e("Success", "Authenticated");
                    // The token is stored before getUserInfo is called, because that call passes
                    // no credentials of its own.
                    getService().setToken(response.body().result);
                    hideProgressBar();
                    // save value in shared preferences
                    saveSettings(loginUsername, loginPassword, loginTenancy, loginServiceUrl);
                    ((MainActivity) getAppActivity()).retrieveData();
                    // Runs after saveSettings has committed the accepted credentials, so
                    // checkForDefaultPassword below reads the just-accepted password back through
                    // globals.
                    getUserInfo();
                    checkForDefaultPassword();
                } else {
                    // A non-2xx reply lands here rather than in onFailure; the raw response is
                    // logged before the generic invalid-credentials alert.
                    Log.e("unSuccess", gson.toJson(response.raw()));
                    Log.e("unSuccess", gson.toJson(response.body()));
                    hideProgressBar();
                    showAlert("Login Error", "Username or Password is Invalid.");
                }
            }

            @Override
            public void onFailure(Call<UserToken> call, Throwable t) {
                // Reached when no HTTP response was produced, for example on a network error; the
                // throwable's text is shown to the user.
                Log.e("onFailure", t.toString());
                hideProgressBar();
                showAlert("Error", "Could not authenticate login credentials: " + t.toString());
            }
        });
    }

    public void getUserInfo() {
        showProgressBar();
        getService().getUserInfo(new Callback<UserResult>() {
            @Override
            public void onResponse(Call<UserResult> call, Response<UserResult> response) {
                if (response.isSuccessful()) {
                    Log.e("Success", gson.toJson(response.raw()));
                    User user = response.body().result;
                    Log.e("UserInfo", gson.toJson(user));
                    hideProgressBar();
                    saveSettings(user);
                } else {
                    Log.e("unSuccess", gson.toJson(response.errorBody()));
                    hideProgressBar();
                    showAlert("Error!", "Could not retrieve user info: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<UserResult> call, Throwable t) {
                Log.e("onFailure", t.toString());
                hideProgressBar();
                showAlert("Error!", "Could not retrieve user info: " + t.toString());
            }
        });
    }

    /**
     * Writes all five keys in one synchronous commit, then refreshes the header from globals.
     * Fullname is set to the username here, and saveSettings(User) overwrites it once user info
     * arrives. Empty values fall back to the company strings, so after clearFields both header
     * lines show those strings.
     */
    public void saveSettings(String loginUsername, String loginPassword, String loginTenancy, String loginServiceUrl) {
        SharedPreferences.Editor edit = globals.getSettings().edit();
        edit.putString("Username", loginUsername);
        edit.putString("Password", loginPassword);
        edit.putString("Tenancy", loginTenancy);
        edit.putString("ServiceUrl", loginServiceUrl);
        edit.putString("Fullname", loginUsername);
        edit.commit();
        employeeName.setText(TextUtils.isEmpty(globals.getFullname()) ? getAppActivity().getString(R.string.settings_company) : globals.getFullname());
        employeeNumber.setText(TextUtils.isEmpty(globals.getUsername()) ? getAppActivity().getString(R.string.settings_company_city_province) : globals.getUsername());
        Toast.makeText(getAppActivity(), "Settings Saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Updates only the Fullname key and the name label; the other stored keys and the
     * employeeNumber label stay as they are.
     */
    public void saveSettings(User user) {
        SharedPreferences.Editor edit = globals.getSettings().edit();
        edit.putString("Fullname", user.getFullname());
        edit.commit();
        employeeName.setText(TextUtils.isEmpty(globals.getFullname()) ? getAppActivity().getString(R.string.settings_company) : globals.getFullname());
    }

    public void checkForDefaultPassword() {
        // Compares the stored password with a fixed default string. On a match, the dialog's OK
        // button is the only path from here to ChangePasswordFragment.
        if ("12User".equals(globals.getPassword())) {
            DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // user click OK
                    dialog.dismiss();
                    // Opens the same screen as tapping the changePassword label.
                    changePassword();
                }
            };

            NavUtils.showAlert(getAppActivity(), "Password Change Required", "Your password is currently set to the default password and must be changed.", okListener);
        }
    }

    @OnClick(R.id.changePassword)
    public void changePassword() {
        NavUtils.switchToFragment(getAppActivity(), new ChangePasswordFragment());
    }
}
