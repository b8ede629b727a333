package com.hz.aoe.net.Request;

/**
 * Ads of one channel level.
 */
public class ChannelAdsRequest extends BaseRequest {
    /**
     * Always sent, and as 0 when unset.
     */
    private int ChannelAdType;

    public void setChannelAdType(int channelAdType) {
        ChannelAdType = channelAdType;
    }
}
