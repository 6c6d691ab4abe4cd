/*
 * Holds the status fields shared by the services/app responses, which the typed result classes
 * inherit. Flags such as success and unAuthorizedRequest are kept as strings, so callers compare
 * text, not booleans.
 */
package com.mitazo.pta.models;

import java.io.Serializable;

public class BaseResult implements Serializable {
    public String unAuthorizedRequest;

    public Error error;

    public String __abp;

    public String success;

    public String targetUrl;

    @Override
    public String toString() {
        return "ClassPojo [unAuthorizedRequest = " + unAuthorizedRequest + ", error = " + error + ", __abp = " + __abp + ", success = " + success + ", targetUrl = " + targetUrl + "]";
    }
}
