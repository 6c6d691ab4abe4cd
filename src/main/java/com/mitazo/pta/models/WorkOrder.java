/*
 * Serializable work order from GetWorkOrders. It is identified by base, lot, split and sub ids
 * plus an operation sequence number, and carries a favourite flag and a description.
 */
package com.mitazo.pta.models;

import android.text.TextUtils;

import java.io.Serializable;

public class WorkOrder implements Serializable {

    public int ROWID;
    public int ID;
    public boolean IsFavorite;
    public String WorkOrder;
    public String WORKORDER_BASE_ID;
    public String WORKORDER_LOT_ID;
    public String WORKORDER_SPLIT_ID;
    public String WORKORDER_SUB_ID;
    public String DESCRIPTION;
    public String OPERATION_SEQ_NO;

    /**
     * Pads a one-character split to two digits: base 1000, lot 2, split 4 gives 1000 / 2.04.
     */
    public String getWorkOrder() {
        return WORKORDER_BASE_ID + " / " + WORKORDER_LOT_ID + "." + (WORKORDER_SPLIT_ID.length() == 1 ? "0" : "") + WORKORDER_SPLIT_ID;
    }

    /**
     * Puts the formatted number on the first line and the description on a second line after the
     * platform line separator, leaving the second line blank if the description is null or empty.
     */
    @Override
    public String toString() {
        return WORKORDER_BASE_ID + " / " + WORKORDER_LOT_ID + "." + (WORKORDER_SPLIT_ID.length() == 1 ? "0" : "") + WORKORDER_SPLIT_ID + System.getProperty("line.separator")
                + ((TextUtils.isEmpty(DESCRIPTION)) ? "" : DESCRIPTION);
    }
}
