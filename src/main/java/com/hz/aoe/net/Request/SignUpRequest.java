/*
 * Both passwords are sent as their own parameters, and nothing here checks that they match. The
 * field names are the parameter names, and any field left null is left out of both the request and
 * the Sign.
 */
package com.hz.aoe.net.Request;

/**
 * Registers a new member.
 */
public class SignUpRequest extends BaseRequest {
    private String Account;
    private String Password;
    private String Password2;
    private String UserCode;
    private String VCode;
    private String SmsCode;
    private String Key;

    public void setAccount(String account) {
        Account = account;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPassword2(String password2) {
        Password2 = password2;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public void setVCode(String vCode) {
        VCode = vCode;
    }

    public void setSmsCode(String smsCode) {
        SmsCode = smsCode;
    }

    public void setKey(String key) {
        Key = key;
    }
}
