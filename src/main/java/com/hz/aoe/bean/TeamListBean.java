/*
 * Paged team member list: a List of TeamDetail rows and an int Total. Each row has an account
 * string, active and recharge flags, a reward kept as a string and a creation time string.
 */
package com.hz.aoe.bean;

import java.util.List;

public class TeamListBean {

    private List<TeamDetail> List;
    /**
     * Total is stored apart from the list, and nothing here ties it to getList().size().
     */
    private int Total;

    public void setList(List<TeamDetail> list) {
        this.List = list;
    }

    public List<TeamDetail> getList() {
        return List;
    }

    public void setTotal(int total) {
        this.Total = total;
    }

    public int getTotal() {
        return Total;
    }

    public static class TeamDetail {

        private String Account;
        private boolean IsActive;
        private boolean IsRecharge;
        private String Reward;
        private String CreatedTime;

        public void setAccount(String account) {
            this.Account = account;
        }

        public String getAccount() {
            return Account;
        }

        public void setIsActive(boolean isActive) {
            this.IsActive = isActive;
        }

        /**
         * Boolean getters here use the get prefix, getIsActive and getIsRecharge, unlike the is
         * prefix used in UserBean.MemberBean.
         */
        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsRecharge(boolean isRecharge) {
            this.IsRecharge = isRecharge;
        }

        public boolean getIsRecharge() {
            return IsRecharge;
        }

        public void setReward(String reward) {
            this.Reward = reward;
        }

        public String getReward() {
            return Reward;
        }

        public void setCreatedTime(String createdTime) {
            this.CreatedTime = createdTime;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }
    }
}
