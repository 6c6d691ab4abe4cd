/*
 * Callback through which a caller asks for one Timesheet entry to be deleted.
 */
package com.mitazo.pta.interfaces;

import com.mitazo.pta.models.Timesheet;

public interface IDeleteTimesheet {
    void deleteTimesheet(Timesheet entry);
}
