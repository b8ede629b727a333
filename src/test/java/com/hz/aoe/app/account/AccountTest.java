/*
 * Robolectric tests of the account screens. Each test first gets a fresh logged-in member through
 * loggedIn, then sets up state by calling the API directly, blocking on each reply: recharge
 * followed by markPaid, bindAccount, DoWithdraw. It then drives the screens and checks both the
 * views and the balance the server holds. Dialogs are found through ShadowDialog.getLatestDialog,
 * so the checks depend on the order in which dialogs appear.
 */
package com.hz.aoe.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hz.aoe.AppTestSupport;
import com.hz.aoe.R;
import com.hz.aoe.app.account.dialog.ActivityArticleDialog;
import com.hz.aoe.app.account.dialog.CashInfoDialog;
import com.hz.aoe.app.account.dialog.CashSuccessDialog;
import com.hz.aoe.app.account.dialog.WithdrawalReminderDialog;
import com.hz.aoe.app.account.ui.BindingBankActivity;
import com.hz.aoe.app.account.ui.CashWithdrawalActivity;
import com.hz.aoe.app.account.ui.MyAccountActivity;
import com.hz.aoe.app.account.ui.RechargeWithdrawListActivity;
import com.hz.aoe.app.my.ui.AboutUsActivity;
import com.hz.aoe.app.recharge.ui.RechargeActivity;
import com.hz.aoe.net.Encrypt;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.Request.BindAccountRequest;
import com.hz.aoe.net.Request.DoPayRequest;
import com.hz.aoe.net.Request.DoWithdrawRequest;
import com.hz.aoe.net.Request.PageRequest;
import com.hz.aoe.net.RetrofitHelper;
import com.hz.aoe.net.RxApiInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

public class AccountTest extends AppTestSupport {

    /**
     * Requests built here are encrypted with Encrypt.MapEncrypt, and blockingFirst waits on the
     * test thread, so each helper call has finished before the next line runs.
     */
    private final RxApiInterface api = RetrofitHelper.getApiInterface();

    /** A UPI recharge through DoPay, then paid as only a test can (markPaid). */
    private void recharge(float amount) {
        // The recharge is created through DoPay and then marked paid by trade number, which is
        // what puts the amount into the balance.
        DoPayRequest pay = new DoPayRequest();
        pay.setAmount(amount);
        pay.setPayType(1);
        // markPaid returns false for a trade number it does not know, which fails the test here.
        assertTrue(server.markPaid(api.createPaymentDoPay(Encrypt.MapEncrypt(pay)).blockingFirst().getData().getTradeNo()));
    }

    /**
     * The account number ends in 1234, and the withdrawal row later shows "SBIN0001234 ****1234":
     * the bank code plus the last four digits.
     */
    private void bindAccount() {
        BindAccountRequest bind = new BindAccountRequest();
        bind.setAccount("001234561234");
        bind.setRealName("Test Member");
        bind.setBankCode("SBIN0001234");
        assertEquals(200, api.createBindAccount(Encrypt.MapEncrypt(bind)).blockingFirst().getCode());
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Scroll target = content height minus viewport height, e.g. 3000 - 1000 = 2000; this relies
     * on sizes measured by an earlier layout pass.
     */
    private static void scrollToBottom(NestedScrollView scroll) {
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    private CashWithdrawalActivity openWithdrawal() {
        // The withdraw extra value is kept unchanged through the bind screen and back, as a later
        // test checks.
        CashWithdrawalActivity screen = start(CashWithdrawalActivity.class, new Intent().putExtra("withdraw", 101)).get();
        RecyclerView accounts = screen.findViewById(R.id.rv_cash_accounts);
        // Waits for exactly one account row, so the caller must have bound one account before.
        waitFor("the withdrawal view", () -> accounts.getChildCount() == 1);
        return screen;
    }

    /** Types the amount, taps withdraw and passes the reminder: returns the withdrawal information. */
    private Dialog confirm(CashWithdrawalActivity screen, String amount) throws Exception {
        ((EditText) screen.findViewById(R.id.et_cash_amount)).setText(amount);
        // click resets the fast-click guard, so these taps in quick succession are all accepted.
        click(screen.findViewById(R.id.tv_cash_withdraw));
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder instanceof WithdrawalReminderDialog);
        // The confirm tap on the reminder is what opens the information dialog, which is the
        // latest one from then on.
        click(reminder.findViewById(R.id.btn_confirm_dialog));
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof CashInfoDialog);
        return info;
    }

    @Test
    public void myAccountListsAndPagesTheBalanceLog() throws Exception {
        loggedIn();
        // Eleven paid recharges of 100: the first page shows 10 rows and the 11th arrives only
        // with page 2.
        for (int i = 0; i < 11; i++) {
            recharge(100);
        }
        MyAccountActivity activity = start(MyAccountActivity.class, null).get();
        RecyclerView list = activity.findViewById(R.id.recyclerViewAccount);
        // The balance screen must show the server's value as a plain string, e.g. 1100 for 11
        // recharges of 100 on a new member.
        String balance = server.balanceOf(lastAccount).toPlainString();
        waitFor("balance and page 1", () -> list.getChildCount() == 10
                && balance.equals(text(activity.findViewById(R.id.tv_my_account_wallet))));
        assertTrue(text(list.getChildAt(0).findViewById(R.id.tv_balance_log_remark)).startsWith("Recharge via UPI"));
        // Amounts in the log carry a sign and two decimals.
        assertEquals("+100.00", text(list.getChildAt(0).findViewById(R.id.tv_balance_log_change)));

        NestedScrollView scroll = activity.findViewById(R.id.scroll_view);
        scrollToBottom(scroll);
        scroll.scrollTo(0, 0);
        // The adapter count checked at the end stays 11 only if this second bottom scroll started
        // no duplicate request.
        scrollToBottom(scroll); // again while page 2 is on its way: no second request
        waitFor("page 2", () -> list.getAdapter().getItemCount() >= 11);
        scrollToBottom(scroll);
        // Once the last page is in, reaching the bottom shows the no_more_data text instead of
        // loading.
        assertEquals(activity.getString(R.string.no_more_data), text(activity.findViewById(R.id.loading_text)));

        click(activity.findViewById(R.id.tv_account_payment));
        // Each tap must open its own screen in turn: recharge, withdrawal with extra 101, and help
        // with keyword "Account".
        assertEquals(RechargeActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        click(activity.findViewById(R.id.tv_my_account_cash));
        assertEquals(101, waitForStarted(activity).getIntExtra("withdraw", 0));
        click(activity.findViewById(R.id.iv_my_account_query));
        Intent help = waitForStarted(activity);
        assertEquals("Account", help.getStringExtra("keyword"));
        // The help Intent is started for real to check that the keyword leads to the "My account"
        // article.
        TextView title = start(AboutUsActivity.class, help).get().findViewById(R.id.tv_about_title);
        waitFor("the account help", () -> "My account".contentEquals(title.getText()));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void recordsShowEmptyViewsThenRowsAndHelp() throws Exception {
        loggedIn();
        RechargeWithdrawListActivity empty = start(RechargeWithdrawListActivity.class, null).get();
        // A new member has no records, so both tabs must show their empty views once their
        // requests finish.
        waitFor("both empty views", () -> empty.findViewById(R.id.ll_recharge_empty).getVisibility() == View.VISIBLE
                && empty.findViewById(R.id.ll_withdraw_empty).getVisibility() == View.VISIBLE);

        recharge(200);
        bindAccount();
        DoWithdrawRequest draw = new DoWithdrawRequest();
        draw.setAmount("100");
        // The withdrawal goes to the first account returned by the withdraw view, the one bound
        // just above.
        draw.setAccountId(api.createWithdrawView(Encrypt.MapEncrypt(new BaseRequest())).blockingFirst()
                .getData().getAccounts().get(0).getAccountId());
        assertEquals(200, api.createDoWithdraw(Encrypt.MapEncrypt(draw)).blockingFirst().getCode());

        RechargeWithdrawListActivity activity = start(RechargeWithdrawListActivity.class, null).get();
        RecyclerView recharges = activity.findViewById(R.id.rv_recharge);
        RecyclerView withdrawals = activity.findViewById(R.id.rv_withdraw);
        // Recharge of 200 and withdrawal of 100 each give exactly one row.
        waitFor("a row in each list", () -> recharges.getChildCount() == 1 && withdrawals.getChildCount() == 1);
        // Record amounts show a rupee sign and two decimals, with no plus sign.
        assertEquals("₹200.00", text(recharges.getChildAt(0).findViewById(R.id.tv_recharge_amount)));
        View row = withdrawals.getChildAt(0);
        assertEquals("Withdrawal to SBIN0001234 ****1234", text(row.findViewById(R.id.tv_withdraw_remark)));
        assertEquals("₹100.00", text(row.findViewById(R.id.tv_withdraw_amount)));
        // A withdrawal that has just been made shows as Processing.
        assertEquals("Processing", text(row.findViewById(R.id.tv_withdraw_status)));

        // two tabs, each page set up once: the recharge list keeps its row across tab changes
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // Each tab change waits for the pager, because selecting a tab does not move it at once.
        waitFor("the withdrawal page", () -> pager.getCurrentItem() == 1);
        tabs.getTabAt(0).select();
        waitFor("the recharge page", () -> pager.getCurrentItem() == 0);
        // Still one row after switching away and back, so the recharge page was not set up again
        // with its data added twice.
        assertEquals(1, recharges.getAdapter().getItemCount());

        click(activity.findViewById(R.id.iv_recharge_withdraw_query));
        // The help icon on this screen opens an article dialog, not a new screen.
        waitFor("the help article", () -> ShadowDialog.getLatestDialog() instanceof ActivityArticleDialog);
        assertEquals("Withdrawal help", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_article_title)));
    }

    @Test
    public void withdrawalOfPartOfTheBalanceLowersItByTheAmount() throws Exception {
        loggedIn();
        bindAccount();
        // a paid recharge of 500
        recharge(500);
        BigDecimal before = server.balanceOf(lastAccount);

        CashWithdrawalActivity screen = openWithdrawal();
        // 150 out of a paid balance of 500 leaves enough, so the information dialog shows the fee
        // and the amount received.
        Dialog info = confirm(screen, "150");
        // 5% of 150 is 7.5, rounded up
        assertEquals("₹8", ((TextView) info.findViewById(R.id.tv_case_info_data2)).getText().toString());
        // The amount received is 150 minus the 8 fee.
        assertEquals("₹142", ((TextView) info.findViewById(R.id.tv_case_info_data3)).getText().toString());
        click(info.findViewById(R.id.btn_confirm_dialog));
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof CashSuccessDialog);
        // The balance falls by the full 150, fee included; compareTo ignores scale, so 350 equals
        // 350.00.
        assertEquals(0, before.subtract(new BigDecimal("150")).compareTo(server.balanceOf(lastAccount)));
        PageRequest page = new PageRequest();
        page.setPageIndex(1);
        page.setPageSize(20);
        // The newest entry of the withdrawal list carries the amount with two decimals.
        assertEquals("150.00", api.createWithdrawList(Encrypt.MapEncrypt(page)).blockingFirst().getData()
                .getList().get(0).getAmount());
    }

    @Test
    public void amountAboveTheBalanceIsRefusedWithTheServersMessage() throws Exception {
        loggedIn();
        bindAccount();
        // No recharge here, so the balance is zero and a withdrawal of 100 goes past it.
        Dialog info = confirm(openWithdrawal(), "100");
        click(info.findViewById(R.id.btn_confirm_dialog));
        // The toast must show the refusal message as the server sent it.
        waitFor("the refusal", () -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        // signum 0 means the refused withdrawal left the balance at exactly zero.
        assertEquals(0, server.balanceOf(lastAccount).signum());
    }

    @Test
    public void withoutAnAccountTheUserBindsOneAndComesBackToWithdraw() throws Exception {
        loggedIn();
        CashWithdrawalActivity screen = start(CashWithdrawalActivity.class, new Intent().putExtra("withdraw", 101)).get();
        // With no bound account, the withdrawal screen sends the user to bind one, keeps the
        // withdraw extra, and finishes itself.
        Intent bind = waitForStarted(screen);
        assertEquals(BindingBankActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(101, bind.getIntExtra("withdraw", 0));
        assertTrue(screen.isFinishing());

        BindingBankActivity binding = start(BindingBankActivity.class, bind).get();
        ((EditText) binding.findViewById(R.id.et_binding_1)).setText("123456789012");
        ((EditText) binding.findViewById(R.id.et_binding_2)).setText("Test User");
        ((EditText) binding.findViewById(R.id.et_binding_3)).setText("SBIN0001234");
        click(binding.findViewById(R.id.tv_binding));
        Intent back = waitForStarted(binding);
        // After a successful bind, the user is sent back to a new withdrawal screen with the same
        // extra.
        assertEquals(CashWithdrawalActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(101, back.getIntExtra("withdraw", 0));

        CashWithdrawalActivity again = start(CashWithdrawalActivity.class, back).get();
        RecyclerView accounts = again.findViewById(R.id.rv_cash_accounts);
        waitFor("the bound account", () -> accounts.getChildCount() == 1);
        // The new screen lists the account number exactly as typed.
        assertEquals("123456789012", ((TextView) accounts.getChildAt(0).findViewById(R.id.tv_account_number))
                .getText().toString());
    }

    @Test
    public void withTheServerDownSpinnersStopAndBindingCanBeTriedAgain() throws Exception {
        loggedIn();
        // stopServer also clears the static field, so the @Before of the next test starts a new
        // server.
        stopServer(); // the next test starts a new one
        SwipeRefreshLayout account = start(MyAccountActivity.class, null).get().findViewById(R.id.swipe_layout);
        RechargeWithdrawListActivity records = start(RechargeWithdrawListActivity.class, null).get();
        SwipeRefreshLayout recharges = records.findViewById(R.id.srl_recharge);
        SwipeRefreshLayout withdrawals = records.findViewById(R.id.srl_withdraw);
        // With every request failing, all three pull-to-refresh spinners must still stop.
        waitFor("the spinners to stop", () -> !account.isRefreshing() && !recharges.isRefreshing() && !withdrawals.isRefreshing());

        BindingBankActivity binding = start(BindingBankActivity.class, new Intent().putExtra("withdraw", 101)).get();
        ((EditText) binding.findViewById(R.id.et_binding_1)).setText("123456789012");
        ((EditText) binding.findViewById(R.id.et_binding_2)).setText("Test User");
        ((EditText) binding.findViewById(R.id.et_binding_3)).setText("SBIN0001234");
        click(binding.findViewById(R.id.tv_binding));
        TextView hint = binding.findViewById(R.id.tv_binding_error_hint);
        // A failed bind shows a non-empty error hint on the screen itself.
        waitFor("the bind error", () -> hint.getVisibility() == View.VISIBLE && hint.getText().length() > 0);
        // The bind button is enabled again, so the user can retry.
        assertTrue(binding.findViewById(R.id.tv_binding).isEnabled());
    }
}
