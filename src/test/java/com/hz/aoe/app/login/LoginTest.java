/*
 * Tests of the login and sign-up screens against the test server. openSignUp starts the app, opens
 * LoginActivity from the intent startApp returns, and follows its sign-up link. The sign-up test
 * fills the form in order: account, slide check, SMS code read from the server, agreement dialog,
 * checkbox, then both passwords, ending in MainActivity and a later login with the same password.
 * The other tests check the toasts for local and server refusals, and that the buttons work again
 * afterwards.
 */
package com.hz.aoe.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hz.aoe.App;
import com.hz.aoe.AppTestSupport;
import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.app.login.dialog.SignUpDialog;
import com.hz.aoe.app.login.ui.LoginActivity;
import com.hz.aoe.app.login.ui.SignUpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestSupport {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap on the agreement box (it has no click listener, so performClick answers false). */
    private static void tick(SignUpActivity a) {
        a.findViewById(R.id.cb_check).performClick();
    }

    /** The app's start, then the sign-up link of the login screen it opens. */
    private SignUpActivity openSignUp() throws Exception {
        LoginActivity login = start(LoginActivity.class, startApp()).get();
        click(login.findViewById(R.id.iv_login_signup));
        return start(SignUpActivity.class, waitForStarted(login)).get();
    }

    /** Drags the slide check from its start to its end as a finger does, then waits for its code. */
    private static void slide(SignUpActivity a) {
        View bar = a.findViewById(R.id.sb_progress);
        // Every touch event uses the bar's vertical middle.
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        // Ten moves, 20 ms apart, each advance a tenth of the width. On a 400 px bar, move 5 is at
        // x = 200 and t + 100. The finger lifts at full width at t + 240.
        for (int i = 1; i <= 10; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, bar.getWidth() * i / 10f, y, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        TextView state = a.findViewById(R.id.tv_success);
        waitFor("the slide check", () -> "success!".contentEquals(state.getText()));
    }

    @Test
    public void newAccountSignsUpThenLogsIn() throws Exception {
        SignUpActivity signUp = openSignUp();
        // "8" plus nine zero-padded digits of nanoTime makes a ten-digit account that changes from
        // run to run, such as "8000012345" when the remainder is 12345.
        String account = "8" + String.format("%09d", System.nanoTime() % 1000000000L);
        type(signUp, R.id.et_signup_account, account);
        slide(signUp);
        TextView smsButton = signUp.findViewById(R.id.tv_signup_sms_btn);
        assertTrue(smsButton.isShown()); // the config enables phone number validation
        click(smsButton);
        // The pattern matches button texts from "100s" to "119s", which shows the countdown has
        // started.
        waitFor("the SMS countdown", () -> smsButton.getText().toString().matches("1[01]\\ds"));
        // The code is read back from the test server for this account.
        type(signUp, R.id.et_signup_sms_code, server.lastSmsCode(account));

        click(signUp.findViewById(R.id.tv_agree));
        waitFor("the agreement", () -> ShadowDialog.getLatestDialog() instanceof SignUpDialog);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals("User Agreement", ((TextView) agreement.findViewById(R.id.tv_article_title)).getText().toString());
        // Quitting closes the agreement dialog and leaves the form as it was.
        click(agreement.findViewById(R.id.btn_quit_dialog));
        tick(signUp);
        type(signUp, R.id.et_signup_password, "secret1");
        type(signUp, R.id.et_signup_password_again, "secret1");
        click(signUp.findViewById(R.id.tv_sign_up));

        assertEquals(MainActivity.class.getName(), waitForStarted(signUp).getComponent().getClassName());
        assertEquals(account, App.getAppController().getUserInfo().getAccount());
        assertTrue(App.isLogined());
        // The same account and password then log in through the login helper and reach
        // MainActivity.
        assertEquals(MainActivity.class.getName(), login(account, "secret1").getComponent().getClassName());
    }

    @Test
    public void logInErrorsShowAndReEnableTheButton() throws Exception {
        startApp();
        String account = registerMember("secret1", null);
        LoginActivity login = start(LoginActivity.class, null).get();
        TextView button = login.findViewById(R.id.tv_login);

        type(login, R.id.et_login_account, "12345678");
        type(login, R.id.et_login_password, "secret1");
        click(button);
        // The button is disabled while an attempt runs; the toast is read only after it is enabled
        // again.
        waitFor("the account check", button::isEnabled);
        // "12345678" is refused with the app's own please_enter_a_user_name message.
        assertEquals(login.getString(R.string.please_enter_a_user_name), toast());

        type(login, R.id.et_login_account, account);
        type(login, R.id.et_login_password, "secret2");
        click(button);
        waitFor("the server's refusal", button::isEnabled);
        // A real account with the wrong password gets the server's message, and no screen is
        // started.
        assertEquals("Incorrect account or password", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void shortPasswordAndTakenAccountAreRefused() throws Exception {
        SignUpActivity signUp = openSignUp();
        String account = registerMember("secret1", null);
        type(signUp, R.id.et_signup_account, account);
        slide(signUp);
        // Any SMS code will do here, because neither refusal below reaches an SMS check.
        type(signUp, R.id.et_signup_sms_code, "123456");
        tick(signUp);
        type(signUp, R.id.et_signup_password, "pine7");
        type(signUp, R.id.et_signup_password_again, "pine7");
        TextView button = signUp.findViewById(R.id.tv_sign_up);
        click(button);
        assertEquals(signUp.getString(R.string.password_must_last_6), toast()); // refused before sending
        type(signUp, R.id.et_signup_password, "secret1");
        type(signUp, R.id.et_signup_password_again, "secret1");
        click(button);
        waitFor("the server's refusal", button::isEnabled);
        // With a valid password, the already-taken account is refused by the server, and the
        // button comes back.
        assertEquals("This account is already registered", toast());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}
