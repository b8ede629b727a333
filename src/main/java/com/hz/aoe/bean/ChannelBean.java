/*
 * Holds one channel entry: an id, a name, a level, two BigDecimal amounts, a min and max count, a
 * status and a selection marker. Each field has a direct accessor pair, and no setter checks its
 * value.
 */
package com.hz.aoe.bean;

import java.math.BigDecimal;

public class ChannelBean {


    private int Id;
    private String Name;
    private int Level;
    /**
     * Balance and Reward are null until set, so arithmetic on them needs a null check first.
     */
    private BigDecimal Balance;
    private BigDecimal Reward;
    /**
     * MinNum and MaxNum are set independently. Nothing enforces MinNum <= MaxNum, so a caller that
     * uses them as a range should check the order itself.
     */
    private int MinNum;
    private int MaxNum;
    private int Status;

    /**
     * The selection marker is an int rather than a boolean, so callers compare it with a number.
     * The class gives no meaning to particular values.
     */
    private int IsSelect;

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

    public int getMinNum() {
        return MinNum;
    }

    public void setMinNum(int minNum) {
        MinNum = minNum;
    }

    public int getMaxNum() {
        return MaxNum;
    }

    public void setMaxNum(int maxNum) {
        MaxNum = maxNum;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getIsSelect() {
        return IsSelect;
    }

    public void setIsSelect(int isSelect) {
        IsSelect = isSelect;
    }
}
