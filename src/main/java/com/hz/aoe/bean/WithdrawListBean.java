/*
 * Paged withdrawal history: an int total, a rest-bind flag and a list of ListBean rows. Each row
 * holds an int TotalAmt, a remark, an amount string, create and end time strings and an int status
 * whose values are not defined here.
 */
package com.hz.aoe.bean;

import java.util.List;

public class WithdrawListBean {

    private int Total;
    private boolean IsRestBind;
    /**
     * The field shares the name of its type; Java keeps variable and type names apart, so
     * List<ListBean> still refers to java.util.List.
     */
    private List<ListBean> List;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public boolean isIsRestBind() {
        return IsRestBind;
    }

    public void setIsRestBind(boolean isRestBind) {
        IsRestBind = isRestBind;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        List = list;
    }

    public static class ListBean {

        /**
         * TotalAmt is an int while Amount is a string, and nothing here links the two; a TotalAmt
         * that was never set reads 0.
         */
        private int TotalAmt;

        private String Remark;
        private String Amount;
        private String EndTime;
        private String CreateTime;
        private int Status;

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String amount) {
            Amount = amount;
        }

        public int getTotalAmt() {
            return TotalAmt;
        }

        public void setTotalAmt(int totalAmt) {
            TotalAmt = totalAmt;
        }
    }
}
