/*
 * Holds promotion data: an article id, a BigDecimal reward, a remark, tips text and a list of
 * notice entries. Each notice carries a money string, a remark, a creation time and an avatar
 * string. The accessors read and write the fields directly without checks. The list setter keeps
 * the caller's list reference.
 */
package com.hz.aoe.bean;

import java.math.BigDecimal;
import java.util.List;

public class PromotionBean {

    /**
     * The article id defaults to 0 when it is never set, so 0 cannot be told apart from an unset
     * id.
     */
    private int ArticleId;
    private BigDecimal SetteldReward;
    private String Remark;
    private String Tips;
    /**
     * The notice list is null until set, so callers must check it before iterating.
     */
    private List<NoticesBean> Notices;

    public int getArticleId() {
        return ArticleId;
    }

    public void setArticleId(int ArticleId) {
        this.ArticleId = ArticleId;
    }

    public BigDecimal getSetteldReward() {
        return SetteldReward;
    }

    public void setSetteldReward(BigDecimal SetteldReward) {
        this.SetteldReward = SetteldReward;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String Tips) {
        this.Tips = Tips;
    }

    public List<NoticesBean> getNotices() {
        return Notices;
    }

    public void setNotices(List<NoticesBean> Notices) {
        this.Notices = Notices;
    }

    public static class NoticesBean {

        /**
         * Money is a String here, whereas the reward above is a BigDecimal, so adding or comparing
         * the two first requires parsing this value and handling text that does not parse.
         */
        private String Money;
        private String Remark;
        private String CreatedTime;
        private String Avater;

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String CreatedTime) {
            this.CreatedTime = CreatedTime;
        }

        public String getAvater() {
            return Avater;
        }

        public void setAvater(String Avater) {
            this.Avater = Avater;
        }
    }
}
