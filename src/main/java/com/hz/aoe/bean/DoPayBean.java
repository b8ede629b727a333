/*
 * Holds two strings, a URL and a trade number, with direct accessors and no checks.
 */
package com.hz.aoe.bean;

public class DoPayBean {

    private String Url;
    private String TradeNo;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public void setTradeNo(String TradeNo) {
        this.TradeNo = TradeNo;
    }
}
