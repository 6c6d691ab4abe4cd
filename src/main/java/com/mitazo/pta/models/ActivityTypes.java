/*
 * Serializable wrapper holding the list of ActivityType items inside an ActivityTypesResult.
 */
package com.mitazo.pta.models;

import java.io.Serializable;
import java.util.List;

public class ActivityTypes implements Serializable {
    public List<ActivityType> items;

    @Override
    public String toString() {
        return "ClassPojo [items = " + items + "]";
    }
}
