/*
 * Builds a Retrofit client for a base url and forwards each call to its IPropakWebService,
 * enqueueing the request so the callback gets the result asynchronously. authToken is shared
 * state. The interceptor reads it each time a request is sent and adds an Authorization bearer
 * header whenever it is set, and the payout calls also pass it as an argument. Calls made before
 * setToken go without a token. Until setServiceUrl gets a non-empty url, service stays null.
 */
package com.mitazo.pta.handlers;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.mitazo.pta.interfaces.IPropakWebService;
import com.mitazo.pta.models.ActivityType;
import com.mitazo.pta.models.ActivityTypesResult;
import com.mitazo.pta.models.EarningCodesResult;
import com.mitazo.pta.models.PayoutDates;
import com.mitazo.pta.models.PayoutRequests;
import com.mitazo.pta.models.PayoutTypes;
import com.mitazo.pta.models.Timesheet;
import com.mitazo.pta.models.TimesheetsResult;
import com.mitazo.pta.models.UserResult;
import com.mitazo.pta.models.UserToken;
import com.mitazo.pta.models.WorkOrders;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wraps the Retrofit service. GET calls get the token as a query parameter, the services/app
 * calls as a bearer Authorization header.
 */
public class PropakWebService {
    /**
     * Read by the interceptor when each request is sent, not when the client is built. A token set
     * after setServiceUrl therefore still applies to later calls.
     */
    public String authToken;
    /**
     * Replaced on every setServiceUrl call with a non-empty url; otherwise left as it was.
     */
    private IPropakWebService service;

    public PropakWebService(String serviceUrl) {
        setServiceUrl(serviceUrl);
    }

    public void setToken(String token) {
        authToken = token;
    }

    /**
     * An empty url leaves the service unset until a url is given. Retrofit needs the base url to
     * end with "/".
     */
    public void setServiceUrl(String serviceUrl) {
        if (TextUtils.isEmpty(serviceUrl)) {
            return;
        }
        // A new OkHttpClient is built for each url. Its interceptor refers to this object's
        // authToken field, not to a copy of it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // While the token is null, for instance for authenticateUser before login,
                // requests go out unchanged.
                if (authToken != null) {
                    request = request.newBuilder().header("Authorization", "Bearer " + authToken).build();
                }
                return chain.proceed(request);
            }
        }).build();
        service = new Retrofit.Builder()
                .baseUrl(serviceUrl.endsWith("/") ? serviceUrl : serviceUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(ServiceHandler.gson))
                .build()
                .create(IPropakWebService.class);
    }

    public void authenticateUser(String username, String password, String tenancy, Callback<UserToken> callback) {
        // enqueue runs the request in the background. On Android, Retrofit delivers the callback
        // on the main thread.
        service.authenticateUser(username, password, tenancy).enqueue(callback);
    }

    public void getUserInfo(Callback<UserResult> callback) {
        service.getUserInfo().enqueue(callback);
    }

    public void changePassword(String currentPassword, String newPassword, Callback<JsonObject> callback) {
        // Sent as a map, so the JSON body has exactly the keys currentPassword and newPassword.
        HashMap<String, Object> json = new HashMap<String, Object>();
        json.put("currentPassword", currentPassword);
        json.put("newPassword", newPassword);
        service.changePassword(json).enqueue(callback);
    }

    public void getPayoutTypes(Callback<PayoutTypes> callback) {
        // The token goes as an explicit argument here, as well as in the header added by the
        // interceptor.
        service.getPayoutTypes(authToken).enqueue(callback);
    }

    public void getEmployeePayoutDates(boolean activeOnly, Callback<PayoutDates> callback) {
        // The flag is sent as the text "true" or "false".
        service.getEmployeePayoutDates(authToken, Boolean.toString(activeOnly)).enqueue(callback);
    }

    public void getPayoutRequests(boolean activeOnly, Callback<PayoutRequests> callback) {
        service.getPayoutRequests(authToken, Boolean.toString(activeOnly)).enqueue(callback);
    }

    public void getEmployeeEarningCodes(Callback<EarningCodesResult> callback) {
        service.getEmployeeEarningCodes().enqueue(callback);
    }

    public void getEmployeeActivityTypes(Callback<ActivityTypesResult> callback) {
        service.getEmployeeActivityTypes().enqueue(callback);
    }

    public void getWorkOrders(String token, String baseId, String lotId, String splitId, String subId, String operationId, Callback<WorkOrders> callback) {
        // Uses the token the caller passes in, not authToken.
        service.getWorkOrders(token, baseId, lotId, splitId, subId, operationId).enqueue(callback);
    }

    public void saveActivityType(ActivityType activityType, Callback<JsonObject> callback) {
        // The activity type is wrapped under the key "activityType" in the body.
        HashMap<String, ActivityType> json = new HashMap<String, ActivityType>();
        json.put("activityType", activityType);
        service.saveActivityType(json).enqueue(callback);
    }

    public void getTimesheetsForToday(Callback<TimesheetsResult> callback) {
        service.getTimesheetsForToday().enqueue(callback);
    }

    public void createTimesheet(Timesheet timesheet, Callback<JsonObject> callback) {
        // The timesheet is sent as the body itself, while updateTimesheet wraps it under the key
        // "timesheet".
        service.createTimesheet(timesheet).enqueue(callback);
    }

    public void updateTimesheet(Timesheet timesheet, Callback<JsonObject> callback) {
        HashMap<String, Object> json = new HashMap<String, Object>();
        json.put("timesheet", timesheet);
        service.updateTimesheet(json).enqueue(callback);
    }

    public void deleteTimesheet(Timesheet timesheet, Callback<JsonObject> callback) {
        HashMap<String, Object> json = new HashMap<String, Object>();
        // Only the entry's id goes in the body; no other field of the timesheet is sent.
        json.put("id", timesheet.id);
        service.deleteTimesheet(json).enqueue(callback);
    }
}
