/*
 * Holds two lists, one of banner entries and one of icon entries. The two nested types have
 * identical fields: an id, a title, ad and jump type ints, a jump value, an image URL and a
 * remark. They are still separate types, so a banner cannot be stored in the icon list or passed
 * where an IconsBean is expected. Every accessor reads or writes its field directly. The list
 * setters keep the caller's list reference rather than copying it.
 */
package com.hz.aoe.bean;

import java.util.List;

public class BannersAndIconsBean {


    /**
     * Both lists are null until set, so callers must check for null before iterating them or
     * reading their size.
     */
    private List<BannersBean> Banners;
    private List<IconsBean> Icons;

    public List<BannersBean> getBanners() {
        return Banners;
    }

    /**
     * The parameter has the same name as the field, so this. is what makes the setter assign the
     * field. The same pattern holds for every setter in this class and its nested classes.
     */
    public void setBanners(List<BannersBean> Banners) {
        this.Banners = Banners;
    }

    public List<IconsBean> getIcons() {
        return Icons;
    }

    public void setIcons(List<IconsBean> Icons) {
        this.Icons = Icons;
    }

    /**
     * Describes one banner. JumpType and JumpValue are stored independently, and no check ties a
     * given type to the form of the value.
     */
    public static class BannersBean {

        private int Id;
        private String Title;
        private int AdType;
        private int JumpType;
        private String JumpValue;
        private String ImageUrl;
        /**
         * Remark is a String here, whereas AdvertIndexBean.AdvsBean types its Remark as Object, so
         * the two entry types cannot share code that reads this field.
         */
        private String Remark;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getAdType() {
            return AdType;
        }

        public void setAdType(int AdType) {
            this.AdType = AdType;
        }

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }

        public String getJumpValue() {
            return JumpValue;
        }

        public void setJumpValue(String JumpValue) {
            this.JumpValue = JumpValue;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }

    /**
     * Describes one icon. It is field-for-field the same as BannersBean, so an edit to one of
     * these types usually needs the same edit in the other to keep them aligned.
     */
    public static class IconsBean {

        private int Id;
        private String Title;
        private int AdType;
        private int JumpType;
        private String JumpValue;
        private String ImageUrl;
        private String Remark;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getAdType() {
            return AdType;
        }

        public void setAdType(int AdType) {
            this.AdType = AdType;
        }

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }

        public String getJumpValue() {
            return JumpValue;
        }

        public void setJumpValue(String JumpValue) {
            this.JumpValue = JumpValue;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
