package com.hz.aoe.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hz.aoe.App;
import com.hz.aoe.AppTestSupport;
import com.hz.aoe.MainActivity;
import com.hz.aoe.app.login.ui.LoginActivity;
import com.hz.aoe.app.login.ui.SplashActivity;

import com.hz.aoe.net.Encrypt;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.RetrofitHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestSupport {

    @Test
    public void startAsksStorageThenReachesLoginThroughConfig() {
        SplashActivity splash = launchAndAllow();
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(LoginActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }

    @Test
    public void storedSessionReachesMain() throws Exception {
        MainActivity main = loggedInMain();
        assertEquals(false, main.isFinishing());
        Intent next = startApp();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void configFailureShowsItsMessageAndStaysOnSplash() {
        server.stop();
        server = null; // the next test starts a new one
        SplashActivity splash = launchAndAllow();
        waitFor("the config error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertFalse(splash.isFinishing());
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertEquals(null, i.getComponent());
        }
    }

    @Test
    public void refusedTokenEndsTheSessionAndOpensLogin() throws Exception {
        MainActivity main = loggedInMain();
        RetrofitHelper.getApiInterface().createLoginOut(Encrypt.MapEncrypt(new BaseRequest())).blockingFirst();
        main.showFragmentItem(4); // the mine tab asks for the member
        Intent next = waitForStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(App.isLogined());
    }
}
