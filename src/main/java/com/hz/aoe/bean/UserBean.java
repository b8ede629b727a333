/*
 * User payload built on PublicBean: a play video URL, a list of banners that reuses
 * BannersAndIconsBean.BannersBean, and a nested MemberBean. MemberBean holds account, profile,
 * channel, status, token, language and three flags. Every accessor is a plain read or write of one
 * field, so the nested object and the banner list are shared by reference with callers. Object
 * fields that are never set stay null.
 */
package com.hz.aoe.bean;

import java.util.List;

public class UserBean extends PublicBean {

    private String PlayVideoUrl;
    private MemberBean Member;
    /**
     * The element type is the nested BannersBean of another bean class, so changes to that class
     * change what this list holds.
     */
    private List<BannersAndIconsBean.BannersBean> MemberBanner;

    public List<BannersAndIconsBean.BannersBean> getMemberBanner() {
        return MemberBanner;
    }

    public void setMemberBanner(List<BannersAndIconsBean.BannersBean> memberBanner) {
        MemberBanner = memberBanner;
    }

    public String getPlayVideoUrl() {
        return PlayVideoUrl;
    }

    public void setPlayVideoUrl(String playVideoUrl) {
        PlayVideoUrl = playVideoUrl;
    }

    public MemberBean getMember() {
        return Member;
    }

    public void setMember(MemberBean member) {
        Member = member;
    }

    /**
     * Static nested class, so member data can be built and passed around without an enclosing
     * UserBean.
     */
    public static class MemberBean {

        private int MemberId;
        private String UserCode;
        private String Account;
        private String NickName;
        private String Avatar;
        private String ChannelCode;
        private int Status;
        /**
         * Token is a plain string with no expiry or validity checks here, and it is null until
         * set.
         */
        private String Token;
        private int LanguageId;
        private boolean IsNew;
        /**
         * Primitive booleans default to false, so a flag that was never set reads the same as an
         * explicit false.
         */
        private boolean IsRecharge;
        private boolean IsActive;

        public int getMemberId() {
            return MemberId;
        }

        public void setMemberId(int memberId) {
            MemberId = memberId;
        }

        public String getUserCode() {
            return UserCode;
        }

        public void setUserCode(String userCode) {
            UserCode = userCode;
        }

        public String getAccount() {
            return Account;
        }

        public void setAccount(String account) {
            Account = account;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public String getChannelCode() {
            return ChannelCode;
        }

        public void setChannelCode(String channelCode) {
            ChannelCode = channelCode;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }

        public int getLanguageId() {
            return LanguageId;
        }

        public void setLanguageId(int languageId) {
            LanguageId = languageId;
        }

        /**
         * The accessor keeps the field's Is prefix, giving isIsNew; isIsRecharge and isIsActive
         * follow the same pattern.
         */
        public boolean isIsNew() {
            return IsNew;
        }

        public void setIsNew(boolean isNew) {
            IsNew = isNew;
        }

        public boolean isIsRecharge() {
            return IsRecharge;
        }

        public void setIsRecharge(boolean isRecharge) {
            IsRecharge = isRecharge;
        }

        public boolean isIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean isActive) {
            IsActive = isActive;
        }
    }
}
