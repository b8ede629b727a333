/*
 * Paged share log: an int total and a list of ListBean entries. Each entry carries content,
 * creation time and mobile number as strings, plus a list of image URLs. The class only stores
 * fields.
 */
package com.hz.aoe.bean;

import java.util.List;

public class ShareLogBean {

    private int Total;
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

        private String Content;
        private String CreatedTime;
        private String MobileNo;
        /**
         * Although its name is singular, ImageUrl is a list, so one entry can hold several image
         * strings; the list is null until it is set.
         */
        private List<String> ImageUrl;

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String createdTime) {
            CreatedTime = createdTime;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public List<String> getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(List<String> imageUrl) {
            ImageUrl = imageUrl;
        }
    }
}
