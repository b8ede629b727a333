/*
 * Keeps the signed-in session (token, user profile, app key) in memory on top of AppModel's
 * persistent store, plus some flags that are read from the store on every call. Getters fill the
 * cache from the model on first read, and setters write both the cache and the store. init must
 * run before any method that uses the model, because it creates the model. isLogined looks only at
 * the cached fields.
 */
package com.hz.aoe.controller;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hz.aoe.bean.ConfigBean;
import com.hz.aoe.bean.UserBean;

public class AppController {
    private boolean firstStart;
    private String token;
    private String appKey;
    private UserBean.MemberBean userInfo;
    private int appIsStart;
    private int languageId;
    private ConfigBean configBean;
    private int isOpenUpdate;
    /**
     * Reads the stored value on every call instead of using a cached copy.
     */
    public int isOpenUpdate() {
        return model.getIsOpenUpdate();
    }

    public void setOpenUpdate(int openUpdate) {
        isOpenUpdate = openUpdate;
        model.setIsOpenUpdate(openUpdate);
    }
    public long getTimed() {
        return model.getTimed();
    }

    public void setTimed(long timed) {
        model.setTimed(timed);
    }

    public AppModel getModel() {
        return model;
    }

    private AppModel model;
    public void init(Context context) {
        if (model == null) {
            model = new AppModel(context);
        }
        // Preloading fills the cached fields, so isLogined can be true straight after init without
        // any caller first using a getter.
        getUserInfo();
        getToken();

        AppOptions options = AppOptions.getInstance();
        options.setOnlineMode(true);
        options.setDebugMode(false);
    }

    public boolean isFirstStart() {
        return model.getFirstStart();
    }

    public void setFirstStart(boolean firstStart) {
        this.firstStart = firstStart;
        model.setFirstStart(firstStart);
    }

    /**
     * An empty token "" counts as signed out, the same as null. Both checks use only the cached
     * fields, not the store.
     */
    public boolean isLogined() {
        return !TextUtils.isEmpty(token) && userInfo != null;
    }

    public UserBean.MemberBean getUserInfo() {
        // A null from the store leaves the cache null, so the next call asks the store again. Gson
        // turns the stored text "null" back into null.
        if (userInfo == null) {
            String userInfoStr = model.getUserInfo();
            if (userInfoStr != null) {
                Gson gson = new Gson();
                userInfo = gson.fromJson(userInfoStr, UserBean.MemberBean.class);
            }
        }
        return userInfo;
    }

    public void setUserInfo(UserBean.MemberBean userInfo) {
        AppController.this.userInfo = userInfo;
        Gson gson = new Gson();
        // Passing null stores Gson's text "null", which getUserInfo reads back as null.
        model.setUserInfo(gson.toJson(userInfo));
    }

    public String getToken() {
        // Only a non-null token is cached, so a missing token is looked up again on each call.
        if (token == null) {
            token = model.getToken();
        }
        return token;
    }

    public void setToken(String token) {
        AppController.this.token = token;
        model.setToken(token);
    }

    public String getAppKey() {
        if(appKey==null){
            appKey = model.getAppKey();
        }
        return appKey;
    }

    public void setAppKey(String appKey) {
        AppController.this.appKey = appKey;
        model.setAppKey(appKey);
    }

    /**
     * Unlike the token, this is read from the store every time.
     */
    public int getAppIsStart(){
        appIsStart = model.getAppIsStart();
        return appIsStart;
    }

    public void setAppIsStart(int appIsStart) {
        AppController.this.appIsStart = appIsStart;
        model.setAppIsStart(appIsStart);
    }
    public int getLanguageId(){
        languageId = model.getLanguageId();
        return languageId;
    }

    public void setLanguageId(int languageId) {
        AppController.this.languageId = languageId;
        model.setLanguageId(languageId);
    }

    /**
     * The config is not persisted; the first read creates an empty ConfigBean that lasts only as
     * long as this object.
     */
    public ConfigBean getConfigBean() {
        if(configBean==null){
            configBean = new ConfigBean();
        }
        return configBean;
    }

    public void setConfigBean(ConfigBean configBean) {
        this.configBean = configBean;
    }

    /**
     * clearUserInfo runs last, so the user key is removed and no leftover "null" text from
     * setUserInfo(null) stays in the store.
     */
    public void reset(){
      model.setUserInfo(null);
      setUserInfo(null);
      setToken(null);
      model.clearUserInfo();
    }
}
