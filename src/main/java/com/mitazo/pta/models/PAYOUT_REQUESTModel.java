/*
 * Serializable payout request as listed in PayoutRequests, with field names matching the
 * upper-case JSON keys so Gson maps them without renaming. It records the employee, pay period,
 * request and payout dates, amount, approval status and approver, along with audit fields, and
 * nests its PayoutType. AMOUNT and the flag fields are plain strings.
 */
package com.mitazo.pta.models;

import java.io.Serializable;
import java.util.Date;

public class PAYOUT_REQUESTModel implements Serializable {
    public String PAYOUT_REQUEST_ID;
    public String SITE_ID;
    public String RECORD_IDENTITY;
    public Date DATE_APPROVED;
    public Date PAY_PERIOD_DATE;
    public Date PAY_PERIOD_END;
    public String EMPLOYEE_ID;
    public Date REQUEST_DATE;
    public Date PAYOUT_DATE;
    public String AMOUNT;
    public String STATUS;
    public Date STATUS_DATE;
    public String APPROVER_NAME;
    public String APPROVER_ID;
    public String MESSAGE;
    public String FROM_NAME;
    public String RECORD_USER;
    public Date RECORD_CREATED;
    public String RECORD_MODIFY_USER;
    public Date RECORD_MODIFIED;
    public String PAYOUT_TYPE;
    public String APPROVER_SITE;
    public String EMPLOYEE_SITE;
    public String PAID_FLAG;
    public String PAYOUT_ALL;
    public String PayPeriodPayoutRecordIdentity;
    public PayoutType PayoutType;
}
