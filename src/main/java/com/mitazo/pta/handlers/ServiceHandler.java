package com.mitazo.pta.handlers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Holds the Gson shared by the web service and the screens' logging. Dates travel as
 * "yyyy-MM-dd'T'HH:mm:ss".
 */
public class ServiceHandler {
    public static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
}
