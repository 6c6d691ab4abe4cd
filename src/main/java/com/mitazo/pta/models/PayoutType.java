/*
 * Serializable payout type; toString returns Description, so it displays as that text.
 */
package com.mitazo.pta.models;

import java.io.Serializable;

public class PayoutType implements Serializable {
    public String PayoutTypeId;

    public String Description;


    @Override
    public String toString() {
        return Description;
    }
}
