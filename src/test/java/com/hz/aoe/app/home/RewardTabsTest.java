/*
 * Tests of the promotion and VIP tabs of MainActivity against the test server. The promotion tab
 * shares an article link carrying the member's user code; once that link is opened, the tab shows
 * the settled reward and a scrolling notice of it. The VIP tab lists four tiers, shows the balance
 * and level, and passes a tier's amount to RechargeActivity.
 */
package com.hz.aoe.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.aoe.App;
import com.hz.aoe.AppTestSupport;
import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.app.recharge.ui.RechargeActivity;

import org.junit.Test;

import java.net.URL;

public class RewardTabsTest extends AppTestSupport {

    @Test
    public void promotionTabSharesTheArticleWithTheMembersLink() throws Exception {
        MainActivity main = loggedInMain();
        click(main.findViewById(R.id.tv_footer_promotion));
        TextView reward = main.findViewById(R.id.tv_settled_reward);
        // The reward text stays empty until the promotion data has loaded.
        waitFor("the promotion", () -> reward.getText().length() > 0);
        assertEquals("₹0.00", reward.getText().toString());

        click(main.findViewById(R.id.tv_promotion_share));
        String text = waitForShared(main);
        // The shared link must carry this member's user code so that a visit through it is
        // credited to the member.
        String code = App.getAppController().getUserInfo().getUserCode();
        assertTrue(text, text.startsWith("I earn money every day by watching ads on AOE."));
        assertTrue(text, text.contains("/share?code=" + code + "&id=9"));

        // A friend opens the link: shown again, the tab has the settled reward and its notice.
        new URL(text.substring(text.indexOf("http"))).openStream().close();
        // Switching away and back makes the promotion tab load again.
        click(main.findViewById(R.id.tv_footer_home));
        click(main.findViewById(R.id.tv_footer_promotion));
        waitFor("the reward", () -> reward.getText().toString().equals("₹0.50"));
        RecyclerView notices = main.findViewById(R.id.rv_auto_scroll);
        waitFor("the notice", () -> notices.getChildCount() > 0);
        TextView notice = notices.getChildAt(0).findViewById(R.id.tv_auto_scroll_data1);
        assertTrue(notice.getText().toString(), notice.getText().toString().endsWith("Article share reward"));
        LinearLayoutManager manager = (LinearLayoutManager) notices.getLayoutManager();
        // A first visible position above 0 shows that the notice list scrolls by itself.
        waitFor("the notices to scroll", () -> manager.findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void vipTabListsTiersAndTierOpensRechargeWithItsAmount() throws Exception {
        MainActivity main = loggedInMain();
        click(main.findViewById(R.id.tv_footer_vip));
        RecyclerView tiers = main.findViewById(R.id.rv_recharge_vip);
        // The wait needs exactly four tier rows before the balance and level are checked.
        waitFor("the tiers", () -> tiers.getChildCount() == 4);
        assertEquals(main.getString(R.string.currency) + server.balanceOf(lastAccount).toString(),
                ((TextView) main.findViewById(R.id.tv_balance_data)).getText().toString());
        assertEquals("Intern", ((TextView) main.findViewById(R.id.tv_refresh_vip)).getText().toString());
        View vip2 = tiers.getLayoutManager().findViewByPosition(1);
        assertEquals("VIP2", ((TextView) vip2.findViewById(R.id.tv_vip_name)).getText().toString());

        click(vip2.findViewById(R.id.iv_vip_seize));
        Intent next = waitForStarted(main);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        // 2000 is the VIP2 tier's amount. The default of 0 would fail the assert if the extra were
        // missing.
        assertEquals(2000, next.getIntExtra("toRecharge", 0));

        // Refresh loads again.
        TextView balance = main.findViewById(R.id.tv_balance_data);
        // Clearing the balance lets the wait see the refresh write it again.
        balance.setText("");
        click(main.findViewById(R.id.tv_refresh));
        waitFor("the reload", () -> balance.getText().length() > 0);
    }
}
