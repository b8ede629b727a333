/*
 * Holds configuration values: a phone validation flag, a contact link, a publish reward string, an
 * app key, and two nested groups, one for version data and one for share text. The top-level
 * getters return the nested VersionBean and ShareBean objects themselves, so changes made to them
 * through a getter alter this configuration. Nothing is checked or defaulted, apart from the Java
 * defaults of false and null.
 */
package com.hz.aoe.bean;

public class ConfigBean {

    /**
     * The flag defaults to false, so a configuration whose flag was never set reads as validation
     * disabled.
     */
    private boolean PhoneNumberValidationEnabled;
    private String ContactLink;
    /**
     * PublishReward is a String, not a BigDecimal, so any numeric use needs parsing first and has
     * to handle text that does not parse.
     */
    private String PublishReward;
    /**
     * The field named Version holds a VersionBean, and that nested class has its own String field
     * also named Version, so getVersion().getVersion() returns the inner string. Version and Share
     * are null until set.
     */
    private VersionBean Version;
    private String AppKey;
    private ShareBean Share;

    public String getPublishReward() {
        return PublishReward;
    }

    public void setPublishReward(String publishReward) {
        PublishReward = publishReward;
    }

    public boolean isPhoneNumberValidationEnabled() {
        return PhoneNumberValidationEnabled;
    }

    public void setPhoneNumberValidationEnabled(boolean phoneNumberValidationEnabled) {
        PhoneNumberValidationEnabled = phoneNumberValidationEnabled;
    }

    public ShareBean getShare() {
        return Share;
    }

    public void setShare(ShareBean share) {
        Share = share;
    }

    public String getContactLink() {
        return ContactLink;
    }

    public void setContactLink(String ContactLink) {
        this.ContactLink = ContactLink;
    }

    public VersionBean getVersion() {
        return Version;
    }

    public void setVersion(VersionBean Version) {
        this.Version = Version;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String AppKey) {
        this.AppKey = AppKey;
    }

    public static class VersionBean {

        private String Version;
        /**
         * VersionCode is a String, so comparing two codes with compareTo orders them by
         * characters. For example, "10" sorts before "9" because '1' < '9'. Numeric ordering
         * requires parsing both codes to numbers first.
         */
        private String VersionCode;
        /**
         * IsForce defaults to false. The getter's name, isIsForce, repeats the prefix and must be
         * kept as it is for existing callers.
         */
        private boolean IsForce;
        private String Remark;
        private String LinkUrl;

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getVersionCode() {
            return VersionCode;
        }

        public void setVersionCode(String VersionCode) {
            this.VersionCode = VersionCode;
        }

        public boolean isIsForce() {
            return IsForce;
        }

        public void setIsForce(boolean IsForce) {
            this.IsForce = IsForce;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }
    }
    /**
     * Groups the four share strings: title, link, description and logo. All four are null until
     * set.
     */
    public static class ShareBean {

        private String ShareTitle;
        private String ShareLink;
        private String ShareDesc;
        private String ShareLogo;

        public String getShareTitle() {
            return ShareTitle;
        }

        public void setShareTitle(String ShareTitle) {
            this.ShareTitle = ShareTitle;
        }

        public String getShareLink() {
            return ShareLink;
        }

        public void setShareLink(String ShareLink) {
            this.ShareLink = ShareLink;
        }

        public String getShareDesc() {
            return ShareDesc;
        }

        public void setShareDesc(String ShareDesc) {
            this.ShareDesc = ShareDesc;
        }

        public String getShareLogo() {
            return ShareLogo;
        }

        public void setShareLogo(String ShareLogo) {
            this.ShareLogo = ShareLogo;
        }
    }
}
