/*
 * Wraps one list of AdvertIndexBean.AdvsBean entries, the same ad entry type that AdvertIndexBean
 * holds. The list reference is stored and returned as given.
 */
package com.hz.aoe.bean;

import java.util.List;

public class ChannelAdsBean {

    private List<AdvertIndexBean.AdvsBean> ChannelAds;

    public List<AdvertIndexBean.AdvsBean> getChannelAds() {
        return ChannelAds;
    }

    public void setChannelAds(List<AdvertIndexBean.AdvsBean> channelAds) {
        ChannelAds = channelAds;
    }

}
