/*
 * Envelope for today's timesheets: BaseResult status fields plus the Timesheets payload; toString
 * omits error and targetUrl.
 */
package com.mitazo.pta.models;

import java.io.Serializable;

public class TimesheetsResult extends BaseResult implements Serializable {
    public Timesheets result;

    @Override
    public String toString() {
        return "ClassPojo [unAuthorizedRequest = " + unAuthorizedRequest + ", result = " + result + ", __abp = " + __abp + ", success = " + success + "]";
    }
}
