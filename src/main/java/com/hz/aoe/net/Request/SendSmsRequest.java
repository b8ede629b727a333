/*
 * Each field name is the parameter name sent to the server. Renaming a field therefore changes the
 * request and also the order of the sorted Sign string. Fields left null are not sent.
 */
package com.hz.aoe.net.Request;

/**
 * Asks an SMS code for a mobile number.
 */
public class SendSmsRequest extends BaseRequest {
    private String MobileNo;
    private String SmsType;
    private String RegionCode;
    private String VCode;
    private String Key;

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setSmsType(String smsType) {
        SmsType = smsType;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public void setVCode(String vCode) {
        VCode = vCode;
    }

    public void setKey(String key) {
        Key = key;
    }
}
