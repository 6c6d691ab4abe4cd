/*
 * Response envelope for the activity-type request, adding the ActivityTypes payload to the
 * BaseResult status fields; toString omits error and targetUrl.
 */
package com.mitazo.pta.models;

import java.io.Serializable;

public class ActivityTypesResult extends BaseResult implements Serializable {
    public ActivityTypes result;

    @Override
    public String toString() {
        return "ClassPojo [unAuthorizedRequest = " + unAuthorizedRequest + ", result = " + result + ", __abp = " + __abp + ", success = " + success + "]";
    }
}
