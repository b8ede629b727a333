/*
 * Holds a total count and a list of balance change entries. Each DetailInfo entry records a
 * business id, a remark, an integer trade type, a creation time and an amount.
 */
package com.hz.aoe.bean;

import java.math.BigDecimal;
import java.util.List;

public class BalanceLogBean {
    /**
     * Total is stored separately from the list. Nothing here keeps it equal to the list's size, so
     * it may count more entries than the list holds.
     */
    private int Total;
    /**
     * The field is named List. The accessors spell out java.util.List in full, and that means the
     * same type as a plain List in those positions.
     */
    private List<DetailInfo> List;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public java.util.List<DetailInfo> getList() {
        return List;
    }

    public void setList(java.util.List<DetailInfo> list) {
        List = list;
    }

    public static class DetailInfo {
        /**
         * BusinessId is a long, so ids beyond the int range still fit.
         */
        private long BusinessId;
        private String Remark;
        private int TradeType;
        private String CreatedTime;
        /**
         * The amount is a BigDecimal that stays null until set. Its sign and scale are whatever
         * the setter received.
         */
        private BigDecimal Change;

        public void setBusinessId(long businessId) {
            BusinessId = businessId;
        }

        public long getBusinessId() {
            return BusinessId;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getRemark() {
            return Remark;
        }

        public void setTradeType(int tradeType) {
            TradeType = tradeType;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setCreatedTime(String createdTime) {
            CreatedTime = createdTime;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setChange(BigDecimal change) {
            Change = change;
        }

        public BigDecimal getChange() {
            return Change;
        }
    }
}
