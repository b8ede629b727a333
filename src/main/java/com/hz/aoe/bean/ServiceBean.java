/*
 * Holds four strings, Line, Whatsapp, Telegram and Remark, each set and read as is with no
 * validation; any field that is never set stays null.
 */
package com.hz.aoe.bean;

public class ServiceBean {

    /**
     * Field names start with capitals, and any code that looks fields up by name must use these
     * exact spellings.
     */
    private String Line;
    private String Whatsapp;
    private String Telegram;
    private String Remark;

    public String getLine() {
        return Line;
    }

    public void setLine(String line) {
        Line = line;
    }

    public String getWhatsapp() {
        return Whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        Whatsapp = whatsapp;
    }

    public String getTelegram() {
        return Telegram;
    }

    public void setTelegram(String telegram) {
        Telegram = telegram;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
