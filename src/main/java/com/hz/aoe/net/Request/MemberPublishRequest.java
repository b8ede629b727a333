package com.hz.aoe.net.Request;

/**
 * Publishes a post; ImageUrl holds the picture urls.
 */
public class MemberPublishRequest extends BaseRequest {
    /**
     * An unset Content or ImageUrl is left out, not sent as empty.
     */
    private String Content;
    private String ImageUrl;

    public void setContent(String content) {
        Content = content;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
