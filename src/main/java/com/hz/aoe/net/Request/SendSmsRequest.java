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

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getSmsType() {
        return SmsType;
    }

    public void setSmsType(String smsType) {
        SmsType = smsType;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public String getVCode() {
        return VCode;
    }

    public void setVCode(String vCode) {
        VCode = vCode;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }
}
