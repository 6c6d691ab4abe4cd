/*
 * Serializable timesheet entry that is read from and posted to the timesheet endpoints. It books
 * hours against an earning code and activity type, splits the work order into baseId, lotId,
 * splitId, subId and operationId, and adds schedule and transaction references. id is a String
 * here, unlike ActivityType's int id.
 */
package com.mitazo.pta.models;

import java.io.Serializable;

public class Timesheet implements Serializable {
    public String id;

    public String visualTransactionId;
    public int earningCodeId;
    public double hours;
    public String hrCode;
    public String operationId;
    public String subId;
    public String splitId;
    public String lotId;
    public String baseId;
    public String earningCode;
    public String activityType;
    public String userScheduleId;

    public String userSchedule;
    public String timesheetUserValues;

    /**
     * Same format as ActivityType.getWorkOrder: base B, lot 7, split 3 gives B / 7.03, and a null
     * splitId throws.
     */
    public String getWorkOrder() {
        return baseId + " / " + lotId + "." + (splitId.length() == 1 ? "0" : "") + splitId;
    }

    /**
     * userSchedule and timesheetUserValues are left out of this text.
     */
    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", visualTransactionId = " + visualTransactionId + ", earningCodeId = " + earningCodeId + ", hours = " + hours + ", hrCode = " + hrCode + ", operationId = " + operationId + ", subId = " + subId + ", splitId = " + splitId + ", lotId = " + lotId + ", earningCode = " + earningCode + ", activityType = " + activityType + ", baseId = " + baseId + ", userScheduleId = " + userScheduleId + "]";
    }
}
