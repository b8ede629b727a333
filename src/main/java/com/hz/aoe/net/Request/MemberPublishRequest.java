package com.hz.aoe.net.Request;

/**
 * Publishes a post; ImageUrl holds the picture urls.
 */
public class MemberPublishRequest extends BaseRequest {
    private String Content;
    private String ImageUrl;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
