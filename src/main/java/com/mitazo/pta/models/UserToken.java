/*
 * Authentication response; unlike BaseResult, its flags are booleans and error is a plain string.
 */
package com.mitazo.pta.models;

import java.io.Serializable;

public class UserToken implements Serializable {

    public String success;
    public String result;
    public String targetUrl;

    public boolean unAuthorizedRequest;
    public boolean __abp;
    public String error;
}
