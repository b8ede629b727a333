package com.hz.aoe.net.Request;

/**
 * Binds a withdrawal account.
 */
public class BindAccountRequest extends BaseRequest {
    private String Account;
    private String RealName;
    private String BankCode;
    private String MobileNo;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }
}
