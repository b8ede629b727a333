/*
 * Encrypt.MapEncrypt sends each field under its own name. A String field left null is not sent, so
 * any setter that was not called leaves its parameter out of the request.
 */
package com.hz.aoe.net.Request;

/**
 * Binds a withdrawal account.
 */
public class BindAccountRequest extends BaseRequest {
    private String Account;
    private String RealName;
    private String BankCode;
    private String MobileNo;

    public void setAccount(String account) {
        Account = account;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }
}
