/*
 * User profile returned by the user-info request. All fields are private with no setters, and the
 * display name is the only public accessor.
 */
package com.mitazo.pta.models;

public class User {

    private String isActive;

    public User() {
    }

    private String employeeId;

    private String id;

    private String badgeId;

    private String surname;

    private String firstName;

    /**
     * Adds a space only when both parts exist: Ann and null gives Ann, null and Lee gives Lee, and
     * both null give an empty string.
     */
    public String getFullname() {
        return (firstName != null ? firstName : "") + ((firstName != null && surname != null) ? " " : "") + (surname != null ? surname : "");
    }

    @Override
    public String toString() {
        return "ClassPojo [isActive = " + isActive + ", employeeId = " + employeeId + ", id = " + id + ", badgeId = " + badgeId + ", surname = " + surname + ", firstName = " + firstName + "]";
    }
}
