/*
 * Saves a successful login in the shared app controller: phone and password on its model when
 * given, then the member as user info and the member's token.
 */
package com.hz.aoe.utils;

import android.app.Activity;

import com.hz.aoe.App;
import com.hz.aoe.bean.UserBean;

public class LoginSuccessDelUtil {

    public static void loginSuccessDel(Activity responseActivity, UserBean consumeResponse) {
        loginSuccessDel(responseActivity, null, null, consumeResponse);
    }

    /**
     * A null phone or pass leaves the stored value unchanged. consumeResponse and its member must
     * be non-null.
     */
    public static void loginSuccessDel(Activity responseActivity, String phone, String pass, UserBean consumeResponse) {
        if (phone != null) {
            App.getAppController().getModel().setPhoneNumber(phone);
        }
        if (pass != null) {
            App.getAppController().getModel().setPassword(pass);
        }
        App.getAppController().setUserInfo(consumeResponse.getMember());
        App.getAppController().setToken(consumeResponse.getMember().getToken());
    }

}
