/*
 * Holds one account summary: a display name, an integer level and seven BigDecimal money figures,
 * among them a balance and several totals. Each value is set and read through a plain accessor
 * pair with no checks, so whatever a caller stores is returned unchanged.
 */
package com.hz.aoe.bean;

import java.math.BigDecimal;

public class AccountIndexBean {
    /**
     * Each field name starts with a capital letter and each setter parameter with a lower-case
     * one, so the setters can assign the field directly without this.
     */
    private String VipName;
    /**
     * The money figures are BigDecimal, so they keep exact decimal digits. Each one is null until
     * set, so a caller must check it before doing arithmetic or formatting.
     */
    private BigDecimal TotalDraw;
    private BigDecimal TeamSettled;
    private BigDecimal TotalSettled;
    private BigDecimal TotalInvite;
    private BigDecimal DaySettled;
    private BigDecimal TotalPromotion;
    /**
     * The level is a primitive int, so an unset level reads as 0 rather than null.
     */
    private int VipLevel;
    private BigDecimal Balance;

    public String getVipName() {
        return VipName;
    }

    public void setVipName(String vipName) {
        VipName = vipName;
    }

    public BigDecimal getTotalDraw() {
        return TotalDraw;
    }

    public void setTotalDraw(BigDecimal totalDraw) {
        TotalDraw = totalDraw;
    }

    public BigDecimal getTeamSettled() {
        return TeamSettled;
    }

    public void setTeamSettled(BigDecimal teamSettled) {
        TeamSettled = teamSettled;
    }

    public BigDecimal getTotalSettled() {
        return TotalSettled;
    }

    public void setTotalSettled(BigDecimal totalSettled) {
        TotalSettled = totalSettled;
    }

    public BigDecimal getTotalInvite() {
        return TotalInvite;
    }

    public void setTotalInvite(BigDecimal totalInvite) {
        TotalInvite = totalInvite;
    }

    public BigDecimal getDaySettled() {
        return DaySettled;
    }

    public void setDaySettled(BigDecimal daySettled) {
        DaySettled = daySettled;
    }

    public BigDecimal getTotalPromotion() {
        return TotalPromotion;
    }

    public void setTotalPromotion(BigDecimal totalPromotion) {
        TotalPromotion = totalPromotion;
    }

    public int getVipLevel() {
        return VipLevel;
    }

    public void setVipLevel(int vipLevel) {
        VipLevel = vipLevel;
    }

    public BigDecimal getBalance() {
        return Balance;
    }

    public void setBalance(BigDecimal balance) {
        Balance = balance;
    }
}
