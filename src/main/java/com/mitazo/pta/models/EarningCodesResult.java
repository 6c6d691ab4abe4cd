/*
 * Envelope for the current user's earning codes: BaseResult status fields plus the EarningCodes
 * payload; toString omits error and targetUrl.
 */
package com.mitazo.pta.models;

import java.io.Serializable;

public class EarningCodesResult extends BaseResult implements Serializable {
    public EarningCodes result;

    @Override
    public String toString() {
        return "ClassPojo [unAuthorizedRequest = " + unAuthorizedRequest + ", result = " + result + ", __abp = " + __abp + ", success = " + success + "]";
    }
}
