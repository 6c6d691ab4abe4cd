/*
 * Serializable activity type for a user: a described code tied to an earning code, an hours figure
 * and work-order parts, plus ids and creation time. toString returns only the description.
 */
package com.mitazo.pta.models;

import java.io.Serializable;
import java.util.Date;

public class ActivityType implements Serializable {

    public String description;
    public String code;
    public int earningCodeId;
    public double hours;
    public String lotId;
    public String baseId;
    public String splitId;
    public String subId;
    public String operationId;
    public int id;
    public int userId;
    public int creatorUserId;
    public Date creationTime;


    /**
     * Pads a one-character split with a leading zero: base W1, lot 3, split 2 gives W1 / 3.02,
     * while split 12 gives W1 / 3.12. splitId must be non-null.
     */
    public String getWorkOrder() {
        return baseId + " / " + lotId + "." + (splitId.length() == 1 ? "0" : "") + splitId;
    }

    @Override
    public String toString() {
        return description;
    }
}
