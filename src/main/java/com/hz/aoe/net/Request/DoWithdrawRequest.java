package com.hz.aoe.net.Request;

/**
 * Withdraws an amount to a bound account from a wallet type.
 */
public class DoWithdrawRequest extends BaseRequest {
    /**
     * Amount is a String, sent exactly as given, and left out when unset.
     */
    private String Amount;
    private int AccountId;
    private int Type;

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setAccountId(int accountId) {
        AccountId = accountId;
    }

    public void setType(int type) {
        Type = type;
    }
}
