/*
 * Serializable wrapper for the EarningCode list carried by an EarningCodesResult response.
 */
package com.mitazo.pta.models;

import java.io.Serializable;
import java.util.List;

public class EarningCodes implements Serializable {
    public List<EarningCode> items;

    @Override
    public String toString() {
        return "ClassPojo [items = " + items + "]";
    }
}
