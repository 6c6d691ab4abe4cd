/*
 * Holds one process-wide instance with lazily opened preference stores, the login settings saved
 * in them, the web service built from the saved URL, and lists loaded from the server. getInstance
 * must be called before any getter, because the preference getters read the context it stores.
 */
package com.mitazo.pta;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitazo.pta.handlers.PropakWebService;
import com.mitazo.pta.models.ActivityType;
import com.mitazo.pta.models.EarningCode;
import com.mitazo.pta.models.PayoutDate;
import com.mitazo.pta.models.PayoutType;

import java.util.List;

public class Globals
{
    private final static Globals instance = new Globals();

    private Globals()
    {}

    public Context context;

    public PropakWebService service;
    public SharedPreferences Settings;
    public SharedPreferences UserSettings;
    public String Token;
    public List<PayoutType> PayoutTypes;
    public List<PayoutDate> EmployeePayoutDates;
    public List<EarningCode> EmployeeEarningCodes;
    public List<ActivityType> EmployeeActivityTypes;

    public static Globals getInstance(Context context)
    {
        // Each call replaces the stored context; the callers shown here pass the application
        // context.
        instance.context = context;
        return instance;
    }

    public PropakWebService getService() {
        // Built once from the ServiceUrl setting; a later change to that setting is not used while
        // this field holds a service.
        if (service == null) {
            service = new PropakWebService(getServiceUrl());
        }
        return service;
    }

    public SharedPreferences getSettings()
    {
        if (Settings != null) {
            return Settings;
        }
        Settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        return Settings;
    }

    public String getSetting(String name)
    {
        // A missing key yields an empty string rather than null, which is why callers test the
        // result with TextUtils.isEmpty.
        return getSettings().getString(name, "");
    }

    public String getTenancy()
    {
        return getSetting("Tenancy");
    }

    public String getUsername()
    {
        return getSetting("Username");
    }

    public String getFullname()
    {
        return getSetting("Fullname");
    }

    public String getPassword()
    {
        return getSetting("Password");
    }

    public String getServiceUrl()
    {
        return getSetting("ServiceUrl");
    }

    public SharedPreferences getUserSettings()
    {
        if (UserSettings != null) {
            return UserSettings;
        }
        UserSettings = context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
        return UserSettings;
    }
}
