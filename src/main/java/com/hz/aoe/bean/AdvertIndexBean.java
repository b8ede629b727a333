/*
 * Carries the data for an advert index view: a member name and level, invite and renewal counters,
 * several reward amounts, ad usage counts, flags, a serial string and two lists. One list holds
 * nested AdvsBean entries and the other holds ChannelBean items. Every member is a bare field with
 * an accessor pair. Setters store the passed value or list reference as given, and getters return
 * that same reference, so changing a list obtained from a getter changes this object's state. The
 * class enforces no relation between any of its values.
 */
package com.hz.aoe.bean;

import java.math.BigDecimal;
import java.util.List;

public class AdvertIndexBean {
    private String VipName;
    /**
     * The booleans default to false and the ints to 0 until set, so a fresh instance reads as not
     * ended, not tipped and not new, with zero counts.
     */
    private boolean IsEnd;
    private boolean IsTip;
    private int VipLevel;
    private int InviteNum;
    private int RenewDay;
    /**
     * The reward amounts stay null until set, so BigDecimal arithmetic on them needs a null check
     * first.
     */
    private BigDecimal ArticleShareReward;
    private BigDecimal AdsReward;
    private BigDecimal PromotionReward;
    private BigDecimal AdsCanReward;
    /**
     * UseAdNum and TotalAdNum are independent ints. Nothing here stops the used count from
     * exceeding the total or from being negative.
     */
    private int UseAdNum;
    private int InviteLimitNum;
    private boolean IsNew;
    private boolean OpenNotice;
    private String SerialNumber;
    /**
     * Advs and ChannelList start as null rather than as empty lists, so code that iterates them
     * must check for null first.
     */
    private List<AdvsBean> Advs;
    private int TotalAdNum;
    private List<ChannelBean> ChannelList;
    private BigDecimal TeamReward;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ChannelBean> getChannelList() {
        return ChannelList;
    }

    public void setChannelList(List<ChannelBean> channelList) {
        ChannelList = channelList;
    }

    public BigDecimal getTeamReward() {
        return TeamReward;
    }

    public void setTeamReward(BigDecimal teamReward) {
        TeamReward = teamReward;
    }

    public BigDecimal getAdsCanReward() {
        return AdsCanReward;
    }

    public void setAdsCanReward(BigDecimal adsCanReward) {
        AdsCanReward = adsCanReward;
    }

    public int getVipLevel() {
        return VipLevel;
    }

    public void setVipLevel(int vipLevel) {
        VipLevel = vipLevel;
    }

    public String getVipName() {
        return VipName;
    }

    public void setVipName(String vipName) {
        VipName = vipName;
    }

    /**
     * The boolean getter keeps the field's Is prefix after the is of the getter, which gives the
     * name isIsEnd. Renaming it would break every caller that uses this name, and the same holds
     * for isIsTip and isIsNew.
     */
    public boolean isIsEnd() {
        return IsEnd;
    }

    public void setIsEnd(boolean isEnd) {
        IsEnd = isEnd;
    }

    public boolean isIsTip() {
        return IsTip;
    }

    public void setIsTip(boolean isTip) {
        IsTip = isTip;
    }

    public int getInviteLimitNum() {
        return InviteLimitNum;
    }

    public void setInviteLimitNum(int inviteLimitNum) {
        InviteLimitNum = inviteLimitNum;
    }

    public int getInviteNum() {
        return InviteNum;
    }

    public void setInviteNum(int inviteNum) {
        InviteNum = inviteNum;
    }

    public int getRenewDay() {
        return RenewDay;
    }

    public void setRenewDay(int renewDay) {
        RenewDay = renewDay;
    }

    public BigDecimal getArticleShareReward() {
        return ArticleShareReward;
    }

    public void setArticleShareReward(BigDecimal articleShareReward) {
        ArticleShareReward = articleShareReward;
    }

    public BigDecimal getAdsReward() {
        return AdsReward;
    }

    public void setAdsReward(BigDecimal adsReward) {
        AdsReward = adsReward;
    }

    public BigDecimal getPromotionReward() {
        return PromotionReward;
    }

    public void setPromotionReward(BigDecimal promotionReward) {
        PromotionReward = promotionReward;
    }

    public int getTotalAdNum() {
        return TotalAdNum;
    }

    public void setTotalAdNum(int totalAdNum) {
        TotalAdNum = totalAdNum;
    }

    public int getUseAdNum() {
        return UseAdNum;
    }

    public void setUseAdNum(int useAdNum) {
        UseAdNum = useAdNum;
    }

    public boolean isIsNew() {
        return IsNew;
    }

    public void setIsNew(boolean isNew) {
        IsNew = isNew;
    }

    public boolean isOpenNotice() {
        return OpenNotice;
    }

    public void setOpenNotice(boolean openNotice) {
        OpenNotice = openNotice;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    /**
     * Returns the same list that was passed to setAdvs, so edits made through either reference are
     * seen by both.
     */
    public List<AdvsBean> getAdvs() {
        return Advs;
    }

    public void setAdvs(List<AdvsBean> advs) {
        Advs = advs;
    }


    /**
     * Describes one ad entry. ChannelAdsBean reuses this type for its list, so any change to these
     * fields affects both classes.
     */
    public static class AdvsBean {
        private int Id;
        private String Title;
        /**
         * AdType and JumpType are plain ints that are stored as given. The class checks no range
         * and gives no meaning to particular values.
         */
        private int AdType;
        private int JumpType;
        private String JumpValue;
        private String ImageUrl;
        /**
         * Remark is typed Object, so a reader must test or cast its runtime type before using it.
         * It cannot be assumed to be a String, unlike the String Remark in BannersAndIconsBean.
         */
        private Object Remark;
        /**
         * IsEnabled defaults to false, so an entry whose flag was never set reads as disabled.
         */
        private boolean IsEnabled;
        private String VipName;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getAdType() {
            return AdType;
        }

        public void setAdType(int adType) {
            AdType = adType;
        }

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int jumpType) {
            JumpType = jumpType;
        }

        public String getJumpValue() {
            return JumpValue;
        }

        public void setJumpValue(String jumpValue) {
            JumpValue = jumpValue;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object remark) {
            Remark = remark;
        }

        public boolean isIsEnabled() {
            return IsEnabled;
        }

        public void setIsEnabled(boolean isEnabled) {
            IsEnabled = isEnabled;
        }

        public String getVipName() {
            return VipName;
        }

        public void setVipName(String vipName) {
            VipName = vipName;
        }
    }
}
