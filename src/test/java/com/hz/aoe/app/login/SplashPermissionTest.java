package com.hz.aoe.app.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.hz.aoe.app.login.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashPermissionTest {

    @Test
    public void launcherAsksForStoragePermission() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    }
}
