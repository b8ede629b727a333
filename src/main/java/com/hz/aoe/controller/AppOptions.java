/*
 * A single shared, eagerly created object holding the debug, online and new-WeChat-test flags,
 * where setting online mode also sets debug mode.
 */
package com.hz.aoe.controller;

public class AppOptions {

    // 单例模式
    private static AppOptions instance = new AppOptions();
    // 调试模式
    private boolean isDebug;
    // 在线模式
    private boolean isOnline;
    // 是否测试新微信注册的帐号
    private boolean isTestNewWeChatUser;

    private AppOptions() {
    }

    public static AppOptions getInstance() {
        return instance;
    }

    /**
     * 设置调试模式
     */
    public void setDebugMode(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * 设置在线模式
     */
    public void setOnlineMode(boolean isOnline) {
        this.isOnline = isOnline;
        // Online true makes debug false and offline makes it true, so call setDebugMode afterwards
        // to change that.
        setDebugMode(isOnline == false);
    }

    /**
     * 获取在线模式
     *
     */
    public boolean getOnlineMode() {
        return isOnline;
    }

    /**
     * 设置是否是测试新注册的微信帐号，或者绑定过的微信帐号
     */
    public void setTestNewWeChatUser(boolean isTestNewWeChatUser) {
        // The flag can be true only when offline and in debug mode. For example, online=false,
        // debug=true keeps the given value, and any other mix stores false.
        if (isOnline || isDebug == false) {
            this.isTestNewWeChatUser = false;
        } else {
            this.isTestNewWeChatUser = isTestNewWeChatUser;
        }
    }
}
