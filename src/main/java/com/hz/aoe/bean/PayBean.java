/*
 * Pairs one payment option's data with a checked state by implementing android.widget.Checkable.
 * Android views that accept any Checkable can therefore treat the option as selectable. The
 * selection state lives only in mChecked and is independent of the payment fields, so changing one
 * has no effect on the other.
 */
package com.hz.aoe.bean;

import android.widget.Checkable;

public class PayBean implements Checkable {

    /**
     * Starts unchecked. The explicit false is the same as the field's default.
     */
    private boolean mChecked = false;
    /**
     * The amounts are doubles, so a decimal such as 0.1 is held as an approximate binary value.
     * Unlike the BigDecimal amounts elsewhere, comparing these values for exact equality can fail.
     */
    private double MaxAmount;
    /**
     * MinAmount and MaxAmount are set independently. No check keeps the minimum at or below the
     * maximum.
     */
    private double MinAmount;
    private double PaySubsidy;
    private int PayType;
    private String PayTypeDesc;
    private String Logo;
    private String PayTypeName;

    public double getMaxAmount() {
        return MaxAmount;
    }

    public void setMaxAmount(double MaxAmount) {
        this.MaxAmount = MaxAmount;
    }

    public double getMinAmount() {
        return MinAmount;
    }

    public void setMinAmount(double MinAmount) {
        this.MinAmount = MinAmount;
    }

    public double getPaySubsidy() {
        return PaySubsidy;
    }

    public void setPaySubsidy(double PaySubsidy) {
        this.PaySubsidy = PaySubsidy;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public String getPayTypeDesc() {
        return PayTypeDesc;
    }

    public void setPayTypeDesc(String PayTypeDesc) {
        this.PayTypeDesc = PayTypeDesc;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getPayTypeName() {
        return PayTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        PayTypeName = payTypeName;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked rather than writing the field directly, so a subclass that
        // overrides setChecked also sees every toggle. Calling toggle twice returns the object to
        // its starting state.
        setChecked(!mChecked);
    }
}
