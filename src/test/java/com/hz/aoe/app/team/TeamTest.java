/*
 * Covers the invite tab's level counts and the team list screen for one level. The two static
 * helpers read only laid-out rows, collecting accounts and the resource id behind each row's
 * recharge icon. The first test registers two members under the user's code and logs in as one to
 * place an order, which server.markPaid marks paid. It restores the user's token, then checks the
 * level counts, the shared invite link, the list rows and icons, a refresh after a third member,
 * and long-press copying. The second registers 21 members to check paging, the no-more-data
 * footer, an empty level and a failed load.
 */
package com.hz.aoe.app.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.aoe.App;
import com.hz.aoe.AppTestSupport;
import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.app.team.ui.TeamListActivity;
import com.hz.aoe.net.Encrypt;
import com.hz.aoe.net.Request.DoPayRequest;
import com.hz.aoe.net.Request.LoginRequest;
import com.hz.aoe.net.RetrofitHelper;
import com.hz.aoe.net.RxApiInterface;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TeamTest extends AppTestSupport {

    private static Set<String> accounts(RecyclerView list) {
        // A set, because the tests compare which accounts appear, not their order.
        Set<String> out = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_teamAccount)).getText().toString());
        }
        return out;
    }

    /** Each row's account and its recharge icon. */
    private static Map<String, Integer> rechargeIcons(RecyclerView list) {
        Map<String, Integer> out = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.put(((TextView) row.findViewById(R.id.tv_teamAccount)).getText().toString(),
                    shadowOf(((ImageView) row.findViewById(R.id.iv_team_recharge)).getDrawable()).getCreatedFromResId());
        }
        return out;
    }

    @Test
    public void inviteTabShowsLevelsAndRowOpensThatLevelsMembers() throws Exception {
        MainActivity main = loggedInMain();
        String code = App.getAppController().getUserInfo().getUserCode();
        String a = registerMember("secret1", code);
        String b = registerMember("secret1", code);
        // a recharges (paid as only a test can)
        String token = App.getAppController().getToken();
        LoginRequest login = new LoginRequest();
        login.setAccount(a);
        login.setPassword("secret1");
        RxApiInterface api = RetrofitHelper.getApiInterface();
        // Swapping in a's token makes the order below belong to member a.
        App.getAppController().setToken(api.createLogin(Encrypt.MapEncrypt(login)).blockingFirst().getData().getMember().getToken());
        DoPayRequest pay = new DoPayRequest();
        pay.setAmount(100);
        pay.setPayType(1);
        // The order is created unpaid through the API; markPaid returning true means the server
        // found that trade number and marked it paid.
        assertTrue(server.markPaid(api.createPaymentDoPay(Encrypt.MapEncrypt(pay)).blockingFirst().getData().getTradeNo()));
        App.getAppController().setToken(token);

        click(main.findViewById(R.id.tv_footer_invite));
        RecyclerView levels = main.findViewById(R.id.rv_step2);
        // The invite tab must lay out four level rows.
        waitFor("the levels", () -> levels.getChildCount() == 4);
        // findViewByPosition looks rows up by adapter position, so position 0 is level 1 whatever
        // the child order is.
        View level1 = levels.getLayoutManager().findViewByPosition(0);
        // a and b both used the user's own code, so level 1 counts two and level 2 counts none.
        assertEquals("2", ((TextView) level1.findViewById(R.id.tv_teamNum)).getText().toString());
        assertEquals("0", ((TextView) levels.getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.tv_teamNum)).getText().toString());

        // The invite button shares the config's link with the member's code.
        click(main.findViewById(R.id.tv_invite));
        // waitForShared returns the text of the share the invite button sent.
        String shared = waitForShared(main);
        assertTrue(shared, shared.endsWith("/invite?code=" + code));

        click(level1);
        Intent next = waitForStarted(main);
        assertEquals(TeamListActivity.class.getName(), next.getComponent().getClassName());
        TeamListActivity list = start(TeamListActivity.class, next).get();
        RecyclerView rows = list.findViewById(R.id.rv_team_list);
        waitFor("the level 1 members", () -> rows.getChildCount() == 2);
        assertEquals(new HashSet<>(Arrays.asList(a, b)), accounts(rows));
        // only a has recharged, also once a newer member c has moved the rows down a place
        Map<String, Integer> icons = new HashMap<>();
        icons.put(a, R.mipmap.pay_recharge_en);
        icons.put(b, R.mipmap.pay_recharge_un);
        // Map equality ignores order, so this holds even though the newer member moves the rows
        // down.
        assertEquals(icons, rechargeIcons(rows));
        // Registering c and adding it to the expected map as not recharged happen in one step.
        icons.put(registerMember("secret1", code), R.mipmap.pay_recharge_un);
        // onRefresh is called directly, as a swipe would, to reload the list.
        list.onRefresh();
        waitFor("the three members", () -> rows.getChildCount() == 3);
        assertEquals(icons, rechargeIcons(rows));

        // A long press copies the account.
        View row = rows.getChildAt(0);
        row.performLongClick();
        ClipboardManager clip = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The long-pressed row's account must be the first item of the clipboard's primary clip.
        assertEquals(((TextView) row.findViewById(R.id.tv_teamAccount)).getText().toString(),
                clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pagingStopsAtTotalAndEmptyLevelShowsEmptyView() throws Exception {
        loggedInMain();
        String code = App.getAppController().getUserInfo().getUserCode();
        // 21 members is one more than the 20 rows of the first page, so exactly one row must come
        // from page 2.
        for (int i = 0; i < 21; i++) {
            registerMember("secret1", code);
        }
        TeamListActivity list = start(TeamListActivity.class,
                new Intent(App.getAppContext(), TeamListActivity.class).putExtra("level", 1)).get();
        RecyclerView rows = list.findViewById(R.id.rv_team_list);
        NestedScrollView scroll = list.findViewById(R.id.scroll_view);
        TextView loadingText = list.findViewById(R.id.loading_text);
        waitFor("the first page", () -> rows.getChildCount() == 20);

        // Scrolling to the top first means the second scrollTo is always a real change; the
        // child's height minus the viewport height is the bottom offset.
        Runnable toBottom = () -> {
            scroll.scrollTo(0, 0);
            scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        };
        toBottom.run();
        toBottom.run(); // again while page 2 is on its way: no second request
        waitFor("the second page", () -> rows.getChildCount() >= 21);
        // The footer still reads loading after page 2 arrives; the end is only shown after a later
        // scroll.
        assertEquals(list.getString(R.string.loading), loadingText.getText().toString());

        // Keeps scrolling to the bottom until the footer reports that there is no more data.
        waitFor("the footer", () -> {
            toBottom.run();
            return list.getString(R.string.no_more_data).equals(loadingText.getText().toString());
        });
        assertEquals(View.GONE, list.findViewById(R.id.loading_progress).getVisibility());
        // Exactly 21 items shows that the repeated scrolls never appended a page twice.
        assertEquals(21, rows.getAdapter().getItemCount());

        TeamListActivity empty = start(TeamListActivity.class,
                new Intent(App.getAppContext(), TeamListActivity.class).putExtra("level", 2)).get();
        waitFor("the empty view", () -> empty.findViewById(R.id.ll_team_empty).getVisibility() == View.VISIBLE);
        // An empty level hides the list entirely (GONE) and shows the empty view instead.
        assertTrue(((RecyclerView) empty.findViewById(R.id.rv_team_list)).getVisibility() == View.GONE);

        stopServer(); // the next test starts a new one
        TeamListActivity offline = start(TeamListActivity.class,
                new Intent(App.getAppContext(), TeamListActivity.class).putExtra("level", 1)).get();
        SwipeRefreshLayout spinner = offline.findViewById(R.id.swipe_layout);
        // With the server stopped the load fails, and the refresh spinner must still stop.
        waitFor("the spinner to stop", () -> !spinner.isRefreshing());
    }
}
