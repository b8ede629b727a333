/*
 * Paged list of recharge records: an int total plus a list of ListBean rows. Each row keeps its
 * amount and pay time as raw strings, so any numeric or date use needs parsing by the caller.
 */
package com.hz.aoe.bean;

import java.util.List;

public class RechargeListBean {

    private int Total;
    /**
     * Named List like its type; Java keeps type and variable names apart, so List<ListBean> still
     * means java.util.List.
     */
    private List<ListBean> List;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        List = list;
    }

    public static class ListBean {

        private String Remark;
        private String TotalAmount;
        private String PayTime;

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            TotalAmount = totalAmount;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String payTime) {
            PayTime = payTime;
        }
    }
}
