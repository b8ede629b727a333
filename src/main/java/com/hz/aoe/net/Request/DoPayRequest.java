package com.hz.aoe.net.Request;

/**
 * Starts a payment of an amount with a pay type.
 */
public class DoPayRequest extends BaseRequest {
    /**
     * A float goes through String.valueOf, so 10.5f is sent as "10.5" and 10f as "10.0".
     */
    private float Amount;
    private int PayType;

    public void setAmount(float amount) {
        Amount = amount;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }
}
