/*
 * Maps each app setting to its own key in the SPrUtil store, which the constructor gets once from
 * the context. Nothing is cached here, so every getter reads the store and every setter writes to
 * it right away. What a getter returns for a key that was never saved depends on SPrUtil.
 */
package com.hz.aoe.controller;

import android.content.Context;

import com.hz.aoe.utils.Constants;
import com.hz.aoe.utils.SPrUtil;

public class AppModel {
    protected SPrUtil sprUtil;
    public AppModel(Context context) {
        sprUtil = SPrUtil.getInstance(context);
    }

    public String getToken() {
        return sprUtil.load(Constants.DATA_KEY_TOKEN);
    }

    public void setToken(String token) {
        sprUtil.save(Constants.DATA_KEY_TOKEN, token);
    }
    public String getAppKey(){
        return sprUtil.load(Constants.SAVE_APP_KEY);
    }

    public void setAppKey(String key){
        sprUtil.save(Constants.SAVE_APP_KEY, key);
    }
    public boolean getFirstStart(){
        return sprUtil.loadBoolean(Constants.SAVE_FIRST_START);
    }

    public void setFirstStart(boolean firstStart){
        sprUtil.save(Constants.SAVE_FIRST_START, firstStart);
    }

    public int getIsOpenUpdate() {
        return sprUtil.loadInt(Constants.IS_OPEN_UPDATE);
    }

    public void setIsOpenUpdate(int isOpenUpdate) {
        sprUtil.save(Constants.IS_OPEN_UPDATE,isOpenUpdate);
    }
    public long getTimed() {
        // The timed value is kept under the key constant SMASH_GUIDE.
        return sprUtil.loadLong(Constants.SMASH_GUIDE);
    }

    public void setTimed(long timed) {
        sprUtil.save(Constants.SMASH_GUIDE,timed);
    }
    public String getPhoneNumber(){
        return sprUtil.load(Constants.DATA_KEY_USER_PHONE);
    }

    public void setPhoneNumber(String phone){
        sprUtil.save(Constants.DATA_KEY_USER_PHONE, phone);
    }


    public String getPassword(){
        return sprUtil.load(Constants.DATA_KEY_IMPASSWORD);
    }

    public void setPassword(String password){
        sprUtil.save(Constants.DATA_KEY_IMPASSWORD, password);
    }

    public void setVersonCode(int code){
        sprUtil.save(Constants.DATA_KEY_VERSON_CODE,code);
    }

    public int getVersonCode(){
      return sprUtil.loadInt(Constants.DATA_KEY_VERSON_CODE);
    }

    /**
     * Holds the JSON text of the current member that AppController writes and parses.
     */
    public String getUserInfo(){
        return sprUtil.load(Constants.DATA_KEY_CURRENT_USER);
    }

    public void setUserInfo(String json){
        sprUtil.save(Constants.DATA_KEY_CURRENT_USER,json);
    }
    public void setLanguageId(int languageId){
        sprUtil.save(Constants.DATA_KEY_LANGUAGE_ID,languageId);
    }
    public int getLanguageId(){
       return sprUtil.loadInt(Constants.DATA_KEY_LANGUAGE_ID);
    }
    public int getAppIsStart(){
        return sprUtil.loadInt(Constants.APP_IS_START);
    }

    public void setAppIsStart(int appIsStart){
        sprUtil.save(Constants.APP_IS_START,appIsStart);
    }
    public void clearUserInfo(){
       // Deletes the key itself, where setUserInfo would store a value under it.
       sprUtil.removeKey(Constants.DATA_KEY_CURRENT_USER);
    }
}
