/*
 * Serializable earning-code record with code, description and id plus audit fields. creationTime
 * is a String while the deletion and modification times are Dates; toString returns only the
 * description.
 */
package com.mitazo.pta.models;

import java.io.Serializable;
import java.util.Date;

public class EarningCode implements Serializable {
    public String deleterUserId;

    public String creatorUserId;

    public String isDeleted;

    public String description;

    public String code;

    public int id;

    public String lastModifierUserId;

    public String creationTime;

    public Date deletionTime;

    public Date lastModificationTime;

    @Override
    public String toString() {
        return description;
    }
}
