/*
 * Adds a single image URL string to whatever PublicBean carries.
 */
package com.hz.aoe.bean;

public class UploadBean extends PublicBean {

    private String ImageUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
