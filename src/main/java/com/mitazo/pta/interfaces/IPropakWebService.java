/*
 * Declares the Retrofit endpoints the app calls for payouts, work orders, authentication, user
 * info, earning codes, activity types and timesheets. Each method only builds a Call, and no
 * request goes out until the caller runs execute or enqueue on it. The Get-prefixed GET endpoints
 * take the session token as a query parameter. The services/app POST endpoints declare no token
 * argument and send any data as a JSON body built by the configured converter. Responses map onto
 * the models package types, or stay a raw Gson JsonObject where no model exists.
 */
package com.mitazo.pta.interfaces;

import com.google.gson.JsonObject;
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

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IPropakWebService {
    /**
     * The value is inserted into the URL as a path segment, and Retrofit URL-encodes it by
     * default.
     */
    @GET("GetData/{value}")
    Call<JsonObject> getData(@Path("value") String value);

    @GET("GetPayoutTypes")
    Call<PayoutTypes> getPayoutTypes(@Query("token") String token);

    /**
     * Each argument becomes a query-string pair, and activeOnly is a String, so the caller
     * supplies its textual form.
     */
    @GET("GetPayoutDates")
    Call<PayoutDates> getPayoutDates(@Query("token") String token, @Query("payCalendarId") String payCalendarId, @Query("activeOnly") String activeOnly);

    @GET("GetEmployeePayoutDates")
    Call<PayoutDates> getEmployeePayoutDates(@Query("token") String token, @Query("activeOnly") String activeOnly);

    @GET("GetPayoutRequests")
    Call<PayoutRequests> getPayoutRequests(@Query("token") String token, @Query("activeOnly") String activeOnly);

    /**
     * The three credentials go out as an application/x-www-form-urlencoded body rather than JSON.
     */
    @FormUrlEncoded
    @POST("account/authenticate")
    Call<UserToken> authenticateUser(@Field("usernameoremailaddress") String username, @Field("password") String password, @Field("tenancyname") String companyname);

    /**
     * No token parameter is declared here, unlike the Get-prefixed endpoints.
     */
    @POST("services/app/user/getuserinfo")
    Call<UserResult> getUserInfo();

    /**
     * The map holds currentPassword and newPassword.
     */
    @POST("services/app/user/changepassword")
    Call<JsonObject> changePassword(@Body HashMap<String, Object> json);

    @POST("services/app/user/getcurrentuserearningcodes")
    Call<EarningCodesResult> getEmployeeEarningCodes();

    @POST("services/app/useractivitytype/getactivitytypes")
    Call<ActivityTypesResult> getEmployeeActivityTypes();

    @POST("services/app/timesheet/gettimesheetsfortoday")
    Call<TimesheetsResult> getTimesheetsForToday();

    /**
     * The Timesheet is serialized as the JSON request body, and the reply is read as an untyped
     * JsonObject.
     */
    @POST("services/app/timesheet/createtimesheetfortoday")
    Call<JsonObject> createTimesheet(@Body Timesheet timesheet);

    /**
     * The map is serialized as a JSON object, so its keys become the field names the server reads.
     */
    @POST("services/app/timesheet/deletetimesheet")
    Call<JsonObject> deleteTimesheet(@Body HashMap<String, Object> json);

    /**
     * Like deleteTimesheet, the map keys become the JSON property names of the request body.
     */
    @POST("services/app/timesheet/createorupdatetimesheet")
    Call<JsonObject> updateTimesheet(@Body HashMap<String, Object> json);

    /**
     * Retrofit drops any null filter from the query string, so passing null omits that filter
     * instead of sending an empty value.
     */
    @GET("GetWorkOrders")
    Call<WorkOrders> getWorkOrders(@Query("token") String token, @Query("baseId") String filterBaseId, @Query("lotId") String filterLotId, @Query("splitId") String filterSplitId, @Query("subId") String filterSubId, @Query("operationSeqNo") String filterOperationId);

    /**
     * The key of each map entry names the JSON property that wraps the ActivityType in the body.
     */
    @POST("services/app/useractivitytype/createorupdateactivitytype")
    Call<JsonObject> saveActivityType(@Body HashMap<String, ActivityType> json);


}
