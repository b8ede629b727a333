package com.hz.aoe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.hz.aoe.app.login.ui.LoginActivity;
import com.hz.aoe.app.login.ui.SplashActivity;
import com.hz.aoe.net.Encrypt;
import com.hz.aoe.net.Request.RollRandomRequest;
import com.hz.aoe.net.Request.SendSmsRequest;
import com.hz.aoe.net.Request.SignUpRequest;
import com.hz.aoe.net.Response.ObjectResponse;
import com.hz.aoe.net.RetrofitHelper;
import com.hz.aoe.bean.UserBean;
import com.hz.aoe.utils.MD5Util;
import com.hz.aoe.utils.Utils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in on this machine, on the port of the
 * base_url resource. Each test class gets a fresh server; accounts are unique per call.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * Static, so every test of a class shares one server and its data. That is why each test
     * registers its own account.
     */
    protected static BackendServer server;
    protected String lastAccount;
    /**
     * Seeded below 100,000,000 from the clock so separate runs start at different accounts. Atomic
     * in case tests run in parallel.
     */
    private static final AtomicLong accounts = new AtomicLong(System.nanoTime() % 100000000L);

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
            // getPort() is -1 when the URL names no port, so base_url has to carry one.
            server = BackendServer.start(Uri.parse(baseUrl).getPort());
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            // Cleared so the next @Before starts a new server. A test that stops the server itself
            // relies on this too.
            server = null;
        }
    }

    /** Lets a guarded button take the next tap at once. */
    private void resetFastClick() throws Exception {
        // This reflects on the private field by name, so renaming it in Utils breaks every click.
        // 0 makes the next tap at least 500 ms after it.
        Field field = Utils.class.getDeclaredField("lastClickTime");
        field.setAccessible(true);
        field.setLong(null, 0);
    }

    /**
     * Runs the main looper, its clock moving 50 ms a round, until the condition holds; the HTTP
     * runs on RxJava's io threads in real time.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        // A real-time limit of 30 s. idleFor also fires delayed main-thread posts, because it
        // moves the looper clock 50 ms a round.
        long end = System.nanoTime() + 30_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // This gives the io threads real time to answer before the next round.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The latest toast is shown because the app reports server errors as toasts.
        fail("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    /** The next screen of this app the given one started (system requests are skipped). */
    public static Intent waitForStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor("an activity started by " + activity.getClass().getSimpleName(), () -> {
            // Intents without a component, such as system requests, are drained and dropped. Only
            // the first app screen is kept.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        return started[0];
    }

    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps a view the way ButterKnife's listeners accept it, then lets the main looper run. */
    public void click(View view) throws Exception {
        resetFastClick();
        // false means no click listener was attached to the view.
        assertEquals(true, view.performClick());
        // idle runs the work posted so far without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Launcher: answers its storage permission request (code 100) as a user allowing it would.
     * Once allowed, a later start asks nothing.
     */
    public static SplashActivity launchAndAllow() {
        SplashActivity splash = start(SplashActivity.class, null).get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            // 100 must match the request code SplashActivity uses. A later launch with the
            // permission already held makes no request.
            assertEquals(100, request.requestCode);
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
            // the system's permission screen; taken off the started list (Robolectric hands out the
            // latest start first) so that later checks see only this app's screens
            assertNotNull(shadowOf(splash).getNextStartedActivity());
            // The grant comes first so any permission check inside the callback sees it.
            // Robolectric does not deliver the result, so it is called directly.
            shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        return splash;
    }

    /** Launches the app and returns the screen the splash opened. */
    public static Intent startApp() {
        return waitForStarted(launchAndAllow());
    }

    /** A new 10-digit account, made through the sign-up endpoints (after startApp set the key). */
    public static String registerMember(String password, String inviterCode) {
        // "9" plus nine digits of the counter, so 12345 gives "9000012345".
        String account = "9" + String.format("%09d", accounts.incrementAndGet() % 1000000000L);
        RollRandomRequest roll = new RollRandomRequest();
        roll.setKey("test" + account);
        // The server ties this code to the key, and the SMS step and the sign-up must send the
        // same key.
        String code = RetrofitHelper.getApiInterface().createRollRandom(Encrypt.MapEncrypt(roll))
                .blockingFirst().getData().getCode();
        SendSmsRequest sms = new SendSmsRequest();
        sms.setMobileNo(account);
        sms.setSmsType("10");
        sms.setRegionCode("91");
        // Both later steps send the MD5 of the rolled code, not the code.
        sms.setVCode(MD5Util.hash(code));
        sms.setKey(roll.getKey());
        RetrofitHelper.getApiInterface().createSendSms(Encrypt.MapEncrypt(sms)).blockingFirst();
        SignUpRequest signUp = new SignUpRequest();
        signUp.setAccount(account);
        signUp.setPassword(password);
        signUp.setPassword2(password);
        signUp.setUserCode(inviterCode);
        signUp.setVCode(MD5Util.hash(code));
        // The SMS code is read from the server stub, since no real SMS is sent.
        signUp.setSmsCode(server.lastSmsCode(account));
        signUp.setKey(roll.getKey());
        ObjectResponse<UserBean> reply = RetrofitHelper.getApiInterface()
                .createRegister(Encrypt.MapEncrypt(signUp)).blockingFirst();
        // The server's message becomes the failure text.
        assertEquals(reply.getMsg(), 200, reply.getCode());
        return account;
    }

    /** Logs in through the login screen and returns the screen it opened. */
    public Intent login(String account, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class, null).get();
        ((EditText) login.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        click(login.findViewById(R.id.tv_login));
        Intent next = waitForStarted(login);
        assertNotNull(next);
        return next;
    }

    /** A fresh member (lastAccount), logged in; returns the screen the login opened. */
    public Intent loggedIn() throws Exception {
        // startApp has to run before registering, because the requests need the key it sets.
        startApp();
        lastAccount = registerMember("secret1", null);
        return login(lastAccount, "secret1");
    }

    /** A fresh member, logged in; the main screen it opened is started and returned. */
    public MainActivity loggedInMain() throws Exception {
        return start(MainActivity.class, loggedIn()).get();
    }

    /** The text the given screen next handed to the share sheet (a chooser Intent). */
    public static String waitForShared(Activity activity) {
        String[] text = new String[1];
        waitFor("the share sheet from " + activity.getClass().getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CHOOSER.equals(i.getAction())) {
                    // EXTRA_INTENT holds the ACTION_SEND intent that ShareUtil wrapped.
                    // Non-chooser starts seen here are dropped.
                    text[0] = ((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
                    return true;
                }
            }
            return false;
        });
        return text[0];
    }
}
