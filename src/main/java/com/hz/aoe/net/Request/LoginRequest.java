/*
 * Account and Password are sent under these field names, and each one only when it is not null.
 */
package com.hz.aoe.net.Request;

/**
 * Log in with account and password.
 */
public class LoginRequest extends BaseRequest {
    private String Account;
    private String Password;

    public void setAccount(String account) {
        Account = account;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
