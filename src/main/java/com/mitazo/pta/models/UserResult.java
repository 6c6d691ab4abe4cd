/*
 * Envelope for the user-info request: BaseResult status fields plus the User payload.
 */
package com.mitazo.pta.models;

import java.io.Serializable;

public class UserResult extends BaseResult implements Serializable {
    public User result;

    @Override
    public String toString() {
        return "ClassPojo [unAuthorizedRequest = " + unAuthorizedRequest + ", result = " + result + ", __abp = " + __abp + ", success = " + success + "]";
    }
}
