/*
 * Checks the settings screen's version check and logout, and the download-and-install path for a
 * newer version. The first test logs in, sees the up-to-date alert, logs out, then calls the API
 * directly with the old token and expects a 401. The second raises the server's latest version
 * code to 2 so the login screen offers an update. It registers a package installer with the shadow
 * package manager and forces one failed download by stopping the server. It then downloads again
 * and checks the install intent. The finally block puts the version back to 1 so later tests see
 * no update.
 */
package com.hz.aoe.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.hz.aoe.App;
import com.hz.aoe.AppTestSupport;
import com.hz.aoe.R;
import com.hz.aoe.app.login.ui.LoginActivity;
import com.hz.aoe.app.my.dialog.LogoutDialog;
import com.hz.aoe.app.my.ui.SettingActivity;
import com.hz.aoe.dialog.SimplAlertDialog;
import com.hz.aoe.dialog.UpdateVersionDialog;
import com.hz.aoe.net.Encrypt;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.RetrofitHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class SettingTest extends AppTestSupport {

    /**
     * MIME type of an Android package, used both in the installer's intent filter and to check the
     * install intent's type.
     */
    private static final String APK = "application/vnd.android.package-archive";

    @Test
    public void settingsSayUpToDateAndLogOut() throws Exception {
        loggedInMain();
        // The token is saved before logout so it can be put back later, to show that the server
        // itself no longer accepts it.
        String token = App.getAppController().getToken();
        SettingActivity setting = start(SettingActivity.class, null).get();

        click(setting.findViewById(R.id.tv_setting_update));
        // The version check answers asynchronously, so the test polls until the alert dialog
        // exists.
        waitFor("version check", () -> ShadowDialog.getLatestDialog() instanceof SimplAlertDialog);
        Dialog upToDate = ShadowDialog.getLatestDialog();
        assertEquals(setting.getString(R.string.current_version_is_up_data),
                ((TextView) upToDate.findViewById(R.id.tv_simple_alert_message)).getText().toString());
        click(upToDate.findViewById(R.id.tv_simple_alert_confirm));

        click(setting.findViewById(R.id.tv_setting_logout));
        Dialog logout = ShadowDialog.getLatestDialog();
        assertTrue(logout instanceof LogoutDialog);
        click(logout.findViewById(R.id.tv_logout_alert_confirm));
        Intent next = waitForStarted(setting);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the login screen replace the whole task, so back cannot
        // return to the settings screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(App.isLogined());

        // the stand-in no longer takes the old token
        App.getAppController().setToken(token);
        // blockingFirst waits for the single response of the Rx call made with the reinstated
        // token.
        assertEquals(401, RetrofitHelper.getApiInterface()
                .createMemberInfo(Encrypt.MapEncrypt(new BaseRequest())).blockingFirst().getCode());
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        // This is set before the app starts so the first version check already sees code 2.
        server.setLatestVersionCode(2);
        try {
            startApp();
            // the first login screen checks the version
            LoginActivity login = start(LoginActivity.class, null).get();
            waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            String notes = ((TextView) dialog.findViewById(R.id.tv_update_version_remark)).getText().toString();
            // The dialog must show the notes as plain text starting with the first entry, with no
            // <p> tag left in.
            assertTrue(notes, notes.startsWith("1. Faster ad loading") && !notes.contains("<p>"));

            // a package installer on the device
            ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW, APK);
            shadowOf(login.getPackageManager()).addActivityIfNotPresent(installer);
            // Without an activity that has this filter, an ACTION_VIEW intent with the APK type
            // would have nothing to resolve to.
            shadowOf(login.getPackageManager()).addIntentFilterForActivity(installer, filter);

            ProgressBar progress = dialog.findViewById(R.id.pb_update_version);
            TextView progressText = dialog.findViewById(R.id.tv_update_version_progress);
            // a failed download leaves the dialog open, its button ready to try again
            stopServer();
            TextView update = dialog.findViewById(R.id.tv_update_version_update);
            click(update);
            // The button is re-enabled and relabelled after the failure, and the dialog must stay
            // open for the retry.
            waitFor("the retry", () -> update.isEnabled() && "Please try again".contentEquals(update.getText()));
            assertTrue(dialog.isShowing());
            startServer();
            click(update);
            Intent[] install = new Intent[1];
            waitFor("install intent", () -> {
                // Drains every activity started from the application, skipping others, until an
                // ACTION_VIEW intent appears; the one-element array lets the lambda hand that
                // intent out.
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    if (Intent.ACTION_VIEW.equals(i.getAction())) {
                        install[0] = i;
                        return true;
                    }
                }
                return false;
            });
            assertEquals(100, progress.getProgress());
            assertEquals("Download progress :100%", progressText.getText().toString());
            // The file name carries the new version code, 2.
            File apk = new File(Environment.getExternalStorageDirectory(), "download/aoe-2.apk");
            assertTrue(apk.length() > 0);
            // The install data must be a content URI from the FileProvider with this authority,
            // not a raw file path.
            assertEquals(FileProvider.getUriForFile(login, "com.hz.wordlinx.fileprovider", apk), install[0].getData());
            assertEquals(APK, install[0].getType());
            // The login screen finishes once it has launched the installer.
            assertTrue(login.isFinishing());
        } finally {
            server.setLatestVersionCode(1);
        }
    }
}
