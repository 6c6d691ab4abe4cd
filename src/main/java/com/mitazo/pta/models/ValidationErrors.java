/*
 * Serializable validation error: a message plus the names of the members it concerns.
 */
package com.mitazo.pta.models;

import java.io.Serializable;

public class ValidationErrors implements Serializable {
    public String message;

    public String[] members;

    @Override
    public String toString() {
        return "ClassPojo [message = " + message + ", members = " + members + "]";
    }
}
