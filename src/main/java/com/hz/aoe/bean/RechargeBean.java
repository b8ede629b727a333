/*
 * Mutable holder for a recharge summary: a VIP name, a BigDecimal balance, an int level and a list
 * of nested VipConfigsBean entries, each with its own id, name, level, balance, reward and min and
 * max counts. No method checks or converts anything. Every setter stores its argument as given and
 * every getter returns the stored reference, so a caller that edits the returned list edits this
 * bean.
 */
package com.hz.aoe.bean;

import java.math.BigDecimal;
import java.util.List;

public class RechargeBean {

    private String VipName;
    /**
     * BigDecimal keeps decimal amounts exact, but an unset value is null rather than zero, so
     * callers must null-check it before doing arithmetic.
     */
    private BigDecimal Balance;
    private int VipLevel;
    private List<VipConfigsBean> VipConfigs;

    public String getVipName() {
        return VipName;
    }

    public void setVipName(String vipName) {
        VipName = vipName;
    }

    public BigDecimal getBalance() {
        return Balance;
    }

    public void setBalance(BigDecimal balance) {
        Balance = balance;
    }

    public int getVipLevel() {
        return VipLevel;
    }

    public void setVipLevel(int vipLevel) {
        VipLevel = vipLevel;
    }

    public List<VipConfigsBean> getVipConfigs() {
        return VipConfigs;
    }

    public void setVipConfigs(List<VipConfigsBean> vipConfigs) {
        VipConfigs = vipConfigs;
    }

    /**
     * Static nested, so instances need no enclosing RechargeBean and can be created on their own.
     */
    public static class VipConfigsBean {

        private int Id;
        private String Name;
        private int Level;
        private BigDecimal Balance;
        private BigDecimal Reward;
        private int MaxNum;
        private int MinNum;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int level) {
            Level = level;
        }

        public BigDecimal getBalance() {
            return Balance;
        }

        public void setBalance(BigDecimal balance) {
            Balance = balance;
        }

        public BigDecimal getReward() {
            return Reward;
        }

        public void setReward(BigDecimal reward) {
            Reward = reward;
        }

        public int getMaxNum() {
            return MaxNum;
        }

        public void setMaxNum(int maxNum) {
            MaxNum = maxNum;
        }

        public int getMinNum() {
            return MinNum;
        }

        public void setMinNum(int minNum) {
            MinNum = minNum;
        }
    }
}
