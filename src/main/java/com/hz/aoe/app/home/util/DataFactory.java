/*
 * Builds fixed lists for the home screen: five navigation entries and three banner image
 * addresses. Each call returns a new ArrayList, so callers can change it without affecting later
 * calls.
 */
package com.hz.aoe.app.home.util;

import com.hz.aoe.R;

import java.util.ArrayList;
import java.util.List;

public class DataFactory {

    public static List<Nav> loadDataJG() {
        List<Nav> navData = new ArrayList<>();
        // The \n in each label splits it over two lines, and every entry passes null as its third
        // argument.
        navData.add(new Nav(R.mipmap.jg_home_promotion, "Promotion\nreward", null));
        navData.add(new Nav(R.mipmap.jg_home_invite, "Invite\nfriends", null));
        navData.add(new Nav(R.mipmap.jg_home_vip, "VIP\nbenefits", null));
        navData.add(new Nav(R.mipmap.jg_home_wordlinx, "Wordlinx\nmoments", null));
        navData.add(new Nav(R.mipmap.jg_home_platform, "Platform\ntutorial", null));
        return navData;
    }
    public  static  List<String> loadDataBanner(){
        List<String> bannerData  =new ArrayList<>();
        // The banner list holds its remote image addresses as plain strings.
        bannerData.add("https://c-ssl.duitang.com/uploads/item/201911/25/20191125172629_TK5jX.png");
        bannerData.add("https://c-ssl.duitang.com/uploads/item/201911/25/20191125172629_AhKVK.png");
        bannerData.add("https://c-ssl.duitang.com/uploads/item/201911/25/20191125172629_kE4jY.png");
        return bannerData;
    }

}
