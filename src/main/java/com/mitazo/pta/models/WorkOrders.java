/*
 * Serializable response holding the WorkOrder list returned by GetWorkOrders.
 */
package com.mitazo.pta.models;

import java.io.Serializable;
import java.util.List;

public class WorkOrders implements Serializable {
    public List<WorkOrder> WorkOrders;
}
