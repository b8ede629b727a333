/*
 * Withdrawal form data: balances, a fee rate, limit and locked amounts, a minimum draw amount,
 * tips and a list of payout accounts. Amounts here are double, unlike the BigDecimal used in
 * RechargeBean, and MinDrawAmount is an int. Each AccountsBean also carries its own checked flag
 * through Android's Checkable interface, so checked state lives on each account object.
 */
package com.hz.aoe.bean;

import android.widget.Checkable;

import java.util.List;

public class WithdrawBean {

    /**
     * Double is binary floating point, so 0.1 + 0.2 gives 0.30000000000000004; comparisons or fee
     * math on these values need rounding.
     */
    private double Balance;
    private double FeeRate;
    private boolean IsRestBind;
    private double LimitAmount;
    private double LockAmount;
    private int MinDrawAmount;
    private double ServiceBalance;
    private double ArtcileBalance;
    private String Tips;
    private List<AccountsBean> Accounts;

    public double getArtcileBalance() {
        return ArtcileBalance;
    }

    public void setArtcileBalance(double artcileBalance) {
        ArtcileBalance = artcileBalance;
    }

    public double getServiceBalance() {
        return ServiceBalance;
    }

    public void setServiceBalance(double serviceBalance) {
        ServiceBalance = serviceBalance;
    }

    public double getLockAmount() {
        return LockAmount;
    }

    public void setLockAmount(double lockAmount) {
        LockAmount = lockAmount;
    }

    public double getLimitAmount() {
        return LimitAmount;
    }

    public void setLimitAmount(double limitAmount) {
        LimitAmount = limitAmount;
    }

    /**
     * These accessors drop the Is prefix (isRestBind and setRestBind), unlike isIsRestBind in
     * WithdrawListBean.
     */
    public boolean isRestBind() {
        return IsRestBind;
    }

    public void setRestBind(boolean restBind) {
        IsRestBind = restBind;
    }

    public double getFeeRate() {
        return FeeRate;
    }

    public void setFeeRate(double feeRate) {
        FeeRate = feeRate;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public int getMinDrawAmount() {
        return MinDrawAmount;
    }

    public void setMinDrawAmount(int minDrawAmount) {
        MinDrawAmount = minDrawAmount;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String tips) {
        Tips = tips;
    }

    public List<AccountsBean> getAccounts() {
        return Accounts;
    }

    public void setAccounts(List<AccountsBean> accounts) {
        Accounts = accounts;
    }

    /**
     * Implements android.widget.Checkable, so it can be passed wherever that interface is
     * expected.
     */
    public static class AccountsBean implements Checkable {

        private String BankCode;
        private int AccountId;
        private String Account;
        private String RealName;

        public String getBankCode() {
            return BankCode;
        }

        public void setBankCode(String bankCode) {
            BankCode = bankCode;
        }

        public int getAccountId() {
            return AccountId;
        }

        public void setAccountId(int accountId) {
            AccountId = accountId;
        }

        public String getAccount() {
            return Account;
        }

        public void setAccount(String account) {
            Account = account;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        /**
         * The checked state starts false and is separate from the account data fields above.
         */
        private boolean mChecked = false;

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
            // Routing through setChecked means a subclass override of setChecked also sees
            // toggles; each call flips true to false or false to true.
            setChecked(!mChecked);
        }
    }
}
