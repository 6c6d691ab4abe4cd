/*
 * Serializable payout date within a pay calendar. getPayoutDateLong, getPayoutDateFull and
 * toString each return Date.toString() of the same value, so none applies its own format.
 * PayoutDate must be non-null.
 */
package com.mitazo.pta.models;

import java.io.Serializable;
import java.util.Date;

public class PayoutDate implements Serializable {
    public String PayCalendarId;
    public Date PayoutDate;
    public String RecordIdentity;

    public String getPayoutDateLong() {
        return PayoutDate.toString();
    }

    public String getPayoutDateFull() {
        return PayoutDate.toString();
    }

    @Override
    public String toString() {
        return getPayoutDateFull();
    }
}
