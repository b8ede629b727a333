package com.hz.aoe.controller;

import android.content.Context;

import com.hz.aoe.utils.SPrUtil;

/**
 * Thin wrapper over SPrUtil with one fixed key per value. Each getter and setter pair must share
 * its key and type. Renaming a key orphans values that were saved before.
 */
public class AppModel {
    protected SPrUtil sprUtil;
    public AppModel(Context context) {
        sprUtil = SPrUtil.getInstance(context);
    }

    public String getToken() {
        return sprUtil.load("0003");
    }

    public void setToken(String token) {
        sprUtil.save("0003", token);
    }
    public String getAppKey(){
        return sprUtil.load("save_app_key");
    }

    public void setAppKey(String key){
        sprUtil.save("save_app_key", key);
    }
    public boolean getFirstStart(){
        return sprUtil.loadBoolean("save_first_start");
    }

    public void setFirstStart(boolean firstStart){
        sprUtil.save("save_first_start", firstStart);
    }

    public int getIsOpenUpdate() {
        return sprUtil.loadInt("is_open_update");
    }

    public void setIsOpenUpdate(int isOpenUpdate) {
        sprUtil.save("is_open_update",isOpenUpdate);
    }
    /**
     * Timed values live under the key "smash_guide"; it must not be reused for another value.
     */
    public long getTimed() {
        return sprUtil.loadLong("smash_guide");
    }

    public void setTimed(long timed) {
        sprUtil.save("smash_guide",timed);
    }
    public String getPhoneNumber(){
        return sprUtil.load("0006");
    }

    public void setPhoneNumber(String phone){
        sprUtil.save("0006", phone);
    }


    public String getPassword(){
        return sprUtil.load("0005");
    }

    public void setPassword(String password){
        sprUtil.save("0005", password);
    }

    public void setVersonCode(int code){
        sprUtil.save("0007",code);
    }

    public int getVersonCode(){
      return sprUtil.loadInt("0007");
    }

    public String getUserInfo(){
        return sprUtil.load("0001");
    }

    public void setUserInfo(String json){
        sprUtil.save("0001",json);
    }
    public void setLanguageId(int languageId){
        sprUtil.save("key_language_id",languageId);
    }
    public int getLanguageId(){
       return sprUtil.loadInt("key_language_id");
    }
    public int getAppIsStart(){
        return sprUtil.loadInt("app_is_start");
    }

    public void setAppIsStart(int appIsStart){
        sprUtil.save("app_is_start",appIsStart);
    }
    /**
     * Deletes the key instead of saving null, so a later load sees no entry at all.
     */
    public void clearUserInfo(){
       sprUtil.removeKey("0001");
    }
}
