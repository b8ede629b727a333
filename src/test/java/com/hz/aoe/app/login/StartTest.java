package com.hz.aoe.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.hz.aoe.AppTestSupport;
import com.hz.aoe.MainActivity;
import com.hz.aoe.app.login.ui.LoginActivity;
import com.hz.aoe.app.login.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestSupport {

    @Test
    public void startReachesLoginThroughConfig() {
        Intent next = startApp();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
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
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        splash.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("the config error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertFalse(splash.isFinishing());
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertEquals(null, i.getComponent());
        }
    }
}
