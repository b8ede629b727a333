/*
 * Holds a promoter flag and a BigDecimal balance, with direct accessors. The flag defaults to
 * false and the balance to null.
 */
package com.hz.aoe.bean;

import java.math.BigDecimal;

public class PromoterBean {

    private boolean IsPromoter;
    private BigDecimal Balance;

    public boolean isIsPromoter() {
        return IsPromoter;
    }

    /**
     * The parameter has the same name as the field, so this. is required for the assignment to
     * take effect.
     */
    public void setIsPromoter(boolean IsPromoter) {
        this.IsPromoter = IsPromoter;
    }

    public BigDecimal getBalance() {
        return Balance;
    }

    public void setBalance(BigDecimal Balance) {
        this.Balance = Balance;
    }
}
