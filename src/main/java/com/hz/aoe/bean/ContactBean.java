/*
 * Holds five contact strings: three links and two messaging entries, each with a direct accessor
 * pair. None of them is checked or defaulted, so each reads as null until set.
 */
package com.hz.aoe.bean;

public class ContactBean {

    private String RechargeLink;
    private String WithdarwLink;
    private String OtherLink;
    private String Whatsapp;
    private String Telegram;

    public String getRechargeLink() {
        return RechargeLink;
    }

    /**
     * The parameter has the same name as the field, so this. is needed here and in every setter of
     * this class. Without it the field would stay null.
     */
    public void setRechargeLink(String RechargeLink) {
        this.RechargeLink = RechargeLink;
    }

    public String getWithdarwLink() {
        return WithdarwLink;
    }

    public void setWithdarwLink(String WithdarwLink) {
        this.WithdarwLink = WithdarwLink;
    }

    public String getOtherLink() {
        return OtherLink;
    }

    public void setOtherLink(String OtherLink) {
        this.OtherLink = OtherLink;
    }

    public String getWhatsapp() {
        return Whatsapp;
    }

    public void setWhatsapp(String Whatsapp) {
        this.Whatsapp = Whatsapp;
    }

    public String getTelegram() {
        return Telegram;
    }

    public void setTelegram(String Telegram) {
        this.Telegram = Telegram;
    }
}
