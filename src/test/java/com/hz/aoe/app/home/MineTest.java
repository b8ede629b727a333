/*
 * Tests of the mine tab in MainActivity. openMineTab logs a member in, credits one ad view through
 * the API so the balance is above zero, fetches the member info, then switches to the mine tab and
 * waits until the account and balance it shows match the server. The fields main, mine and member
 * that it sets are what text, bannerPage and the tests read, so openMineTab must run first. The
 * tests then follow the member banner and every shortcut on the tab to the tab or screen it opens,
 * and check that the earnings row does nothing when the server is gone.
 */
package com.hz.aoe.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.aoe.AppTestSupport;
import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.app.home.ui.MineFragment;
import com.hz.aoe.bean.UserBean;
import com.hz.aoe.net.Encrypt;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.Request.ChannelAdsRequest;
import com.hz.aoe.net.Request.DoViewRequest;
import com.hz.aoe.net.RetrofitHelper;
import com.hz.aoe.net.RxApiInterface;
import com.youth.banner.Banner;

import org.junit.Test;

public class MineTest extends AppTestSupport {

    private MainActivity main;
    private MineFragment mine;
    private UserBean member;

    /** A member logged in, one ad view credited through the API, then the mine tab. */
    private void openMineTab() throws Exception {
        main = loggedInMain();
        RxApiInterface api = RetrofitHelper.getApiInterface();
        ChannelAdsRequest channel = new ChannelAdsRequest();
        channel.setChannelAdType(0);
        DoViewRequest view = new DoViewRequest();
        // The view request needs the index's serial number and the id of the first ad of channel
        // type 0. Both come from live API calls made blocking.
        view.setSerialNumber(api.createAdvertIndex(Encrypt.MapEncrypt(new BaseRequest())).blockingFirst()
                .getData().getSerialNumber());
        view.setId(api.createChannelAds(Encrypt.MapEncrypt(channel)).blockingFirst().getData()
                .getChannelAds().get(0).getId());
        // 200 is the success code. The view has to be credited before the tab loads, so that the
        // balance compared below is nonzero.
        assertEquals(200, api.createDoView(Encrypt.MapEncrypt(view)).blockingFirst().getCode());
        member = api.createMemberInfo(Encrypt.MapEncrypt(new BaseRequest())).blockingFirst().getData();

        click(main.findViewById(R.id.tv_footer_mine));
        // After the footer click, the fragment in fl_main_content is the mine tab.
        mine = (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        // The balance is read from the server before waiting. toPlainString avoids exponent
        // notation so that it can equal the shown text.
        String balance = server.balanceOf(lastAccount).toPlainString();
        waitFor("the member and the balance", () -> lastAccount.equals(text(R.id.tv_mine_account))
                && balance.equals(text(R.id.tv_balance_data)));
    }

    private String text(int id) {
        // requireView throws until mine has a view, so this is only called after the tab has been
        // opened.
        return ((TextView) mine.requireView().findViewById(id)).getText().toString();
    }

    /** Shows a page of the banner's looping pager (1 is the first banner) and returns its view. */
    private View bannerPage(int position) {
        Banner banner = mine.requireView().findViewById(R.id.member_banner);
        // Passing false jumps to the page without a smooth scroll. The pager's first child is its
        // internal RecyclerView, and its view holder exists only after layout, hence the wait.
        banner.getViewPager2().setCurrentItem(position, false);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor("banner page " + position, () -> pages.findViewHolderForAdapterPosition(position) != null);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void mineTabShowsMemberBalanceAndBanner() throws Exception {
        openMineTab();
        assertTrue(server.balanceOf(lastAccount).signum() > 0);
        assertEquals(member.getMember().getUserCode(), text(R.id.tv_mine_user_code));
        assertEquals("Intern", text(R.id.tv_level_data));
        // the member banners of the data file: VIP benefits (tab 3), then the "AdsRevenue" article
        click(bannerPage(1));
        // A banner that points to a tab selects that footer item rather than starting an activity.
        assertTrue(main.findViewById(R.id.tv_footer_vip).isSelected());
        click(bannerPage(2));
        assertEquals("AdsRevenue", waitForStarted(main).getStringExtra("keyword"));
    }

    @Test
    public void everyShortcutOpensItsTarget() throws Exception {
        openMineTab();
        // Each pair holds a shortcut id and the footer item it must select. After every click the
        // mine tab must be hidden.
        int[][] tabs = {{R.id.cl_reward_btn, R.id.tv_footer_promotion}, {R.id.cl_invitation_btn, R.id.tv_footer_invite},
                {R.id.cl_layer_btn, R.id.tv_footer_invite}, {R.id.ll_mine_vip, R.id.tv_footer_vip}};
        for (int[] tab : tabs) {
            click(mine.requireView().findViewById(tab[0]));
            assertTrue(main.findViewById(tab[1]).isSelected() && mine.isHidden());
        }
        // the started screen's simple name and its extra, if any
        Object[][] screens = {{R.id.tv_mine_top_service, "ServiceActivity"}, {R.id.ll_mine_query, "ServiceActivity"},
                {R.id.ll_mine_friend, "GameMomentsActivity"}, {R.id.ll_mine_cash, "RechargeWithdrawListActivity"},
                {R.id.tv_mine_details, "MyAccountActivity"}, {R.id.cl_cumulative_btn, "MyAccountActivity"},
                {R.id.tv_mine_setting, "SettingActivity"}, {R.id.ll_mine_about, "AboutUsActivity", "keyword", "AboutUs"},
                {R.id.ll_mine_ad, "AboutUsActivity", "keyword", "AdsRevenue"},
                {R.id.ll_mine_earnings, "WebViewActivity", "url", member.getPlayVideoUrl()}};
        for (Object[] screen : screens) {
            click(mine.requireView().findViewById((Integer) screen[0]));
            Intent next = waitForStarted(main);
            // The short class name may still contain dots. The regex drops everything up to the
            // last dot, so "com.hz.aoe.app.my.ui.AboutUsActivity" becomes "AboutUsActivity".
            assertEquals(screen[1], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            if (screen.length > 2) {
                assertEquals(screen[3], next.getStringExtra((String) screen[2]));
            }
        }
    }

    @Test
    public void earningsRowWithoutTheMemberDoesNothing() throws Exception {
        main = loggedInMain();
        stopServer(); // the next test starts a new one
        // With no server, the member is never loaded, so the earnings row has no URL to open and
        // no activity is started.
        click(main.findViewById(R.id.tv_footer_mine));
        mine = (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        click(mine.requireView().findViewById(R.id.ll_mine_earnings));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
