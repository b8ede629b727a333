/*
 * Holds a single string Code, stored and returned unchanged.
 */
package com.hz.aoe.bean;

public class RollRandomBean {

    private String Code;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
