package com.hz.aoe.net.Request;

/**
 * Withdraws an amount to a bound account from a wallet type.
 */
public class DoWithdrawRequest extends BaseRequest {
    private String Amount;
    private int AccountId;
    private int Type;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public int getAccountId() {
        return AccountId;
    }

    public void setAccountId(int accountId) {
        AccountId = accountId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
