/*
 * Robolectric tests that drive MainActivity's home tab against the test server held by
 * AppTestSupport: the ad list and its used-view count, locked channels that open an upgrade dialog
 * instead of an ad, the footer and icon routes between tabs and screens, the plain web view, and
 * the newcomer path from the welcome dialog through the guide to the daily notice. The static
 * helpers read the UI back. shownTab checks that at most one BaseFragment is visible and that the
 * footer matches it, home finds the HomeFragment, shaking inspects that fragment's private handler
 * by reflection, and icon waits for the icon strip to fill before searching it. When a test needs
 * the next screen, it takes the Intent that MainActivity started and starts that activity itself
 * with start.
 */
package com.hz.aoe.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.aoe.App;
import com.hz.aoe.AppTestSupport;
import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.app.advertising.ui.AdvertisingActivity;
import com.hz.aoe.app.guide.ui.GuideActivity;
import com.hz.aoe.app.home.dialog.HomeUpgradeDialog;
import com.hz.aoe.app.home.dialog.NewsDialog;
import com.hz.aoe.app.home.dialog.WelcomeDialog;
import com.hz.aoe.app.home.ui.HomeFragment;
import com.hz.aoe.app.home.ui.InviteFragment;
import com.hz.aoe.app.home.ui.PromotionFragment;
import com.hz.aoe.app.moments.ui.GameMomentsActivity;
import com.hz.aoe.app.my.ui.AboutUsActivity;
import com.hz.aoe.app.service.ui.ServiceActivity;
import com.hz.aoe.app.webview.ui.WebViewActivity;
import com.hz.aoe.base.BaseFragment;
import com.hz.aoe.bean.AdvertIndexBean;
import com.hz.aoe.net.Encrypt;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.RetrofitHelper;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

public class HomeTest extends AppTestSupport {

    /**
     * The cast is unchecked, so the id must name a TextView that is present in main's current
     * layout.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The one tab not hidden, and its footer item the only one selected. */
    private static Class<?> shownTab(MainActivity main) {
        // Starts as null, so the assert below fails as soon as a second visible BaseFragment turns
        // up.
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) {
                assertEquals(null, shown);
                shown = f.getClass();
            }
        }
        // footer and tabs are parallel arrays. The vip and mine slots hold null, so those two
        // footer items are expected to be selected only when shown is null. For example, with
        // HomeFragment shown, only tv_footer_home may be selected and the other four must not be.
        int[] footer = {R.id.tv_footer_home, R.id.tv_footer_promotion, R.id.tv_footer_invite,
                R.id.tv_footer_vip, R.id.tv_footer_mine};
        Class<?>[] tabs = {HomeFragment.class, PromotionFragment.class, InviteFragment.class, null, null};
        for (int i = 0; i < footer.length; i++) {
            assertEquals(shown == tabs[i], main.findViewById(footer[i]).isSelected());
        }
        return shown;
    }

    /**
     * Keeps the last HomeFragment in the manager's list, or returns null when there is none.
     */
    private static HomeFragment home(MainActivity main) {
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof HomeFragment ? (HomeFragment) f : home;
        }
        return home;
    }

    /** Whether the service button's shake loop is waiting on the main thread. */
    private static boolean shaking(MainActivity main) throws Exception {
        HomeFragment home = home(main);
        // These are HomeFragment's private fields, read by name; renaming either one makes
        // getDeclaredField throw NoSuchFieldException.
        Field handler = HomeFragment.class.getDeclaredField("handler");
        Field runnable = HomeFragment.class.getDeclaredField("runnable");
        handler.setAccessible(true);
        runnable.setAccessible(true);
        Runnable loop = (Runnable) runnable.get(home);
        // A null runnable means the loop is not shaking; otherwise the loop counts as shaking only
        // while that runnable is still queued on the fragment's handler.
        return loop != null && ((Handler) handler.get(home)).hasCallbacks(loop);
    }

    /** The home icon with this title, once the icon strip is laid out. */
    private static View icon(MainActivity main, String title) {
        // This is a one-element array because the lambda can only capture effectively final
        // locals, and it has to hand the matched view back.
        View[] found = new View[1];
        waitFor("icon " + title, () -> {
            ViewGroup strip = main.findViewById(R.id.cl_jg_layout);
            // Returning false keeps the wait going while the strip has not been filled yet.
            if (strip.getChildCount() == 0) return false;
            // The icons are expected two levels down: the strip's first child holds the grid as
            // its own first child.
            ViewGroup grid = (ViewGroup) ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
            for (int j = 0; j < grid.getChildCount(); j++) {
                TextView label = grid.getChildAt(j).findViewById(R.id.tv_menu_text);
                // Labels put each word on its own line, so the spaces in title become newlines
                // before comparing. "Invite Friends" matches the label "Invite\nFriends". If
                // several labels match, the last one wins.
                if (title.replace(" ", "\n").equals(label.getText().toString())) {
                    found[0] = grid.getChildAt(j);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void homeIndexThenAdViewRaisesUsedCount() throws Exception {
        // The controller is kept so that the test can later pause, stop and restart MainActivity
        // around the ad screen.
        ActivityController<MainActivity> c = start(MainActivity.class, loggedIn());
        MainActivity main = c.get();
        assertEquals(HomeFragment.class, shownTab(main));
        RecyclerView ads = main.findViewById(R.id.rv_home_list);
        // "0/5" is the used and total views shown once the index has loaded; the condition also
        // needs at least one ad row on screen.
        waitFor("index and ads", () -> text(main, R.id.tv_ad_numb).equals("0/5") && ads.getChildCount() > 0);
        assertEquals("Intern", text(main, R.id.tv_ads_can_reward));
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rv_home_promotion_head)).getAdapter().getItemCount());

        click(ads.getChildAt(0));
        Intent toAd = waitForStarted(main);
        assertEquals(AdvertisingActivity.class.getName(), toAd.getComponent().getClassName());
        // MainActivity is taken to the background before the ad screen starts, as a real
        // navigation would do. Restarting it below makes the home tab load the counts again.
        c.pause().stop();
        AdvertisingActivity ad = start(AdvertisingActivity.class, toAd).get();
        String adUrl = shadowOf((WebView) ad.findViewById(R.id.webView_advertising)).getLastLoadedUrl();
        assertTrue(adUrl, adUrl.endsWith("/ads/1"));
        assertNull("only the ad's own bar", ad.findViewById(R.id.toolbar));
        // Neither the back control nor an early tap on tv_time may close the ad; the assert after
        // them checks that.
        click(ad.findViewById(R.id.tv_webview_back));
        click(ad.findViewById(R.id.tv_time));
        assertFalse("closes only after the countdown", ad.isFinishing());
        // Ten seconds of fake main-looper time run the countdown out, after which tv_time reads
        // "Finish".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TextView time = ad.findViewById(R.id.tv_time);
        assertEquals("Finish", time.getText().toString());
        // The view must be credited on the server, so the balance is above zero, before the
        // finishing tap is checked.
        waitFor("the view reported", () -> server.balanceOf(lastAccount).signum() > 0);
        click(time);
        assertTrue(ad.isFinishing());

        // Brings MainActivity back to the foreground, which reloads the index: used count 1/5 and
        // revenue ₹1.00 after the one view.
        c.restart().start().resume();
        waitFor("used count 1/5", () -> text(main, R.id.tv_ad_numb).equals("1/5"));
        assertEquals("₹1.00", text(main, R.id.tv_ads_revenue_data));
    }

    @Test
    public void lockedChannelShowsUpgradeInsteadOfAd() throws Exception {
        MainActivity main = loggedInMain();
        RecyclerView heads = main.findViewById(R.id.rv_home_promotion_head);
        RecyclerView ads = main.findViewById(R.id.rv_home_list);
        // The welcome dialog must already be showing, so the next dialog that getLatestDialog
        // returns is the one opened by the tap.
        waitFor("heads and welcome", () -> heads.getChildCount() > 1 && ShadowDialog.getLatestDialog() instanceof WelcomeDialog);
        // The second channel head is locked for this member. Tapping it opens HomeUpgradeDialog
        // with a price of 25 rather than listing that channel's ads.
        click(heads.getChildAt(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof HomeUpgradeDialog);
        assertEquals("25", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_upgrade_price)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        waitFor("VIP1 ads", () -> ads.getChildCount() > 0
                && ((TextView) ads.getChildAt(0).findViewById(R.id.tv_vip)).getText().toString().equals("VIP1"));
        click(ads.getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof HomeUpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
        // Tapping a locked ad only shows the upgrade dialog; no activity is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        // a channel list that does not start at level 0: browsing a locked VIP2 ad still offers VIP2
        AdvertIndexBean index = RetrofitHelper.getApiInterface().createAdvertIndex(Encrypt.MapEncrypt(new BaseRequest()))
                .blockingFirst().getData();
        index.getChannelList().remove(0);
        home(main).refreshAds(2, index, true, 1002, index.getChannelList());
        waitFor("VIP2 ads", () -> ads.getChildCount() > 0
                && ((TextView) ads.getChildAt(0).findViewById(R.id.tv_vip)).getText().toString().equals("VIP2"));
        click(ads.getChildAt(0));
        // With the first channel gone, the locked VIP2 ad offers the VIP2 price of 120.
        assertEquals("120", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_upgrade_price)).getText().toString());
    }

    @Test
    public void footerAndRoutesSwitchTabs() throws Exception {
        MainActivity main = loggedInMain();
        // The service button shakes only while the home tab is shown. It stops when another tab
        // takes over and resumes when the test comes back to home.
        assertTrue(shaking(main));
        click(icon(main, "Invite Friends"));
        assertEquals(InviteFragment.class, shownTab(main));
        assertFalse("no shaking behind another tab", shaking(main));
        click(main.findViewById(R.id.tv_footer_home));
        assertEquals(HomeFragment.class, shownTab(main));
        assertTrue(shaking(main));
        click(main.findViewById(R.id.tv_footer_invite));
        assertEquals(InviteFragment.class, shownTab(main));
        click(main.findViewById(R.id.tv_footer_home));
        // The promoted-articles block on home switches to the promotion tab rather than opening a
        // screen.
        click(main.findViewById(R.id.cl_promote_articles));
        assertEquals(PromotionFragment.class, shownTab(main));
    }

    @Test
    public void routesOpenScreens() throws Exception {
        MainActivity main = loggedInMain();
        click(icon(main, "Moments"));
        // Each route starts an activity and leaves MainActivity running, so the next icon can be
        // tapped without restarting anything.
        assertEquals(GameMomentsActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
        click(main.findViewById(R.id.tv_home_service));
        assertEquals(ServiceActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
        click(icon(main, "Ads Revenue"));
        Intent next = waitForStarted(main);
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AdsRevenue", next.getStringExtra("keyword"));
        // AboutUsActivity loads the article named by its keyword extra. "AdsRevenue" gives the
        // title "Ads Revenue", and the body goes in through loadDataWithBaseURL.
        AboutUsActivity about = start(AboutUsActivity.class, next).get();
        TextView title = about.findViewById(R.id.tv_about_title);
        waitFor("the article", () -> title.getText().toString().equals("Ads Revenue"));
        String html = shadowOf((WebView) about.findViewById(R.id.web_about_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>Each ad pays the daily reward"));
    }

    @Test
    public void webViewLoadsUrlAndBackCloses() {
        WebViewActivity web = start(WebViewActivity.class,
                new Intent().putExtra("url", "http://localhost/page/video")).get();
        assertEquals("http://localhost/page/video",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Back, sent through the dispatcher, finishes the web view screen.
        web.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void newcomerDialogLeadsToGuideThenNotice() throws Exception {
        ActivityController<MainActivity> c = start(MainActivity.class, loggedIn());
        MainActivity main = c.get();
        waitFor("welcome dialog", () -> ShadowDialog.getLatestDialog() instanceof WelcomeDialog);
        WelcomeDialog welcome = (WelcomeDialog) ShadowDialog.getLatestDialog();
        click(welcome.findViewById(R.id.btn_confirm_dialog));
        Intent next = waitForStarted(main);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // Confirming the welcome dialog clears isNew on the stored user info; the wait covers the
        // server round trip.
        waitFor("experience claimed", () -> !App.getAppController().getUserInfo().isIsNew());

        GuideActivity guide = start(GuideActivity.class, next).get();
        ImageView page = guide.findViewById(R.id.iv_guide);
        TextView button = guide.findViewById(R.id.tv_guide_btn);
        click(button);
        assertEquals(R.mipmap.guide2, shadowOf(page.getDrawable()).getCreatedFromResId());
        click(button);
        assertEquals(R.mipmap.guide3, shadowOf(page.getDrawable()).getCreatedFromResId());
        assertEquals("I got it", button.getText().toString());
        assertFalse(guide.isFinishing());
        click(button);
        assertTrue(guide.isFinishing());

        // claimed: the next visit shows the day's notice instead of the welcome
        c.pause().resume();
        waitFor("notice dialog", () -> ShadowDialog.getLatestDialog() instanceof NewsDialog);
    }
}
