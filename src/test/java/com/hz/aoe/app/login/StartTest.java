/*
 * Tests of the app's start through SplashActivity. It asks for a storage permission, loads the
 * config, then opens LoginActivity, or MainActivity when a session is stored. A denied permission
 * still leads to login. A config failure shows a SimplAlertDialog whose confirm button tries
 * again. A token the server has logged out ends the session on the next member request.
 */
package com.hz.aoe.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.hz.aoe.App;
import com.hz.aoe.AppTestSupport;
import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.app.login.ui.LoginActivity;
import com.hz.aoe.app.login.ui.SplashActivity;
import com.hz.aoe.dialog.SimplAlertDialog;

import com.hz.aoe.net.Encrypt;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.RetrofitHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestSupport {

    @Test
    public void startAsksStorageThenReachesLoginThroughConfig() {
        SplashActivity splash = launchAndAllow();
        // Some permission must have been requested by the splash screen before it moved on.
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(LoginActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }

    @Test
    public void storedSessionReachesMain() throws Exception {
        MainActivity main = loggedInMain();
        assertEquals(false, main.isFinishing());
        // With the session stored by loggedInMain, a fresh start goes straight to MainActivity.
        Intent next = startApp();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deniedStorageStillReachesLogin() {
        SplashActivity splash = start(SplashActivity.class, null).get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Answers the splash screen's own request, using its request code, with a denial.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(LoginActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }

    @Test
    public void configFailureShowsItsMessageThenTriesAgain() throws Exception {
        // Without the server, the config request fails and the splash screen stays put.
        stopServer();
        SplashActivity splash = launchAndAllow();
        waitFor("the config error", () -> ShadowDialog.getLatestDialog() instanceof SimplAlertDialog);
        Dialog error = ShadowDialog.getLatestDialog();
        String message = ((TextView) error.findViewById(R.id.tv_simple_alert_message)).getText().toString();
        assertTrue(message, message.startsWith("Failed to connect"));
        assertFalse(splash.isFinishing());
        // Drains every started intent; any that were started must have no component, so no screen
        // of the app was opened.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertEquals(null, i.getComponent());
        }
        // The server comes back before the confirm tap, so the retried config succeeds and login
        // opens.
        startServer();
        click(error.findViewById(R.id.tv_simple_alert_confirm));
        assertEquals(LoginActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }

    @Test
    public void refusedTokenEndsTheSessionAndOpensLogin() throws Exception {
        MainActivity main = loggedInMain();
        // Logs the session out on the server only, so the token the app still holds gets refused.
        RetrofitHelper.getApiInterface().createLoginOut(Encrypt.MapEncrypt(new BaseRequest())).blockingFirst();
        main.showFragmentItem(4); // the mine tab asks for the member
        Intent next = waitForStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The refusal both clears the app's login state and opens LoginActivity.
        assertFalse(App.isLogined());
    }
}
