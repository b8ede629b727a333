package com.hz.aoe.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.aoe.AppTestSupport;
import com.hz.aoe.R;
import com.hz.aoe.app.account.dialog.CashInfoDialog;
import com.hz.aoe.app.account.dialog.CashSuccessDialog;
import com.hz.aoe.app.account.dialog.WithdrawalReminderDialog;
import com.hz.aoe.app.account.ui.BindingBankActivity;
import com.hz.aoe.app.account.ui.CashWithdrawalActivity;
import com.hz.aoe.bean.AdvertIndexBean;
import com.hz.aoe.net.Encrypt;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.Request.BindAccountRequest;
import com.hz.aoe.net.Request.DoPayRequest;
import com.hz.aoe.net.Request.DoViewRequest;
import com.hz.aoe.net.Request.PageRequest;
import com.hz.aoe.net.RetrofitHelper;
import com.hz.aoe.net.RxApiInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

public class WithdrawTest extends AppTestSupport {

    private final RxApiInterface api = RetrofitHelper.getApiInterface();

    @Test
    public void withdrawalOfPartOfTheBalanceLowersItByTheAmount() throws Exception {
        String account = member();
        bindAccount();
        // a paid recharge of 500 (VIP1), then an ad view
        DoPayRequest pay = new DoPayRequest();
        pay.setAmount(500);
        pay.setPayType(1);
        assertTrue(server.markPaid(api.createPaymentDoPay(Encrypt.MapEncrypt(pay)).blockingFirst().getData().getTradeNo()));
        AdvertIndexBean index = api.createAdvertIndex(Encrypt.MapEncrypt(new BaseRequest())).blockingFirst().getData();
        DoViewRequest view = new DoViewRequest();
        view.setSerialNumber(index.getSerialNumber());
        view.setId(index.getAdvs().get(0).getId());
        assertEquals(200, api.createDoView(Encrypt.MapEncrypt(view)).blockingFirst().getCode());
        BigDecimal before = server.balanceOf(account);

        CashWithdrawalActivity screen = openWithdrawal();
        Dialog info = confirm(screen, "150");
        // 5% of 150 is 7.5, rounded up
        assertEquals("₹8", ((TextView) info.findViewById(R.id.tv_case_info_data2)).getText().toString());
        assertEquals("₹142", ((TextView) info.findViewById(R.id.tv_case_info_data3)).getText().toString());
        click(info.findViewById(R.id.btn_confirm_dialog));
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof CashSuccessDialog);
        assertEquals(0, before.subtract(new BigDecimal("150")).compareTo(server.balanceOf(account)));
        PageRequest page = new PageRequest();
        page.setPageIndex(1);
        page.setPageSize(20);
        assertEquals("150.00", api.createWithdrawList(Encrypt.MapEncrypt(page)).blockingFirst().getData()
                .getList().get(0).getAmount());
    }

    @Test
    public void amountAboveTheBalanceIsRefusedWithTheServersMessage() throws Exception {
        String account = member();
        bindAccount();
        Dialog info = confirm(openWithdrawal(), "100");
        click(info.findViewById(R.id.btn_confirm_dialog));
        waitFor("the refusal", () -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.balanceOf(account).signum());
    }

    @Test
    public void withoutAnAccountTheUserBindsOneAndComesBackToWithdraw() throws Exception {
        member();
        CashWithdrawalActivity screen = start(CashWithdrawalActivity.class, new Intent().putExtra("withdraw", 101)).get();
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
        assertEquals(CashWithdrawalActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(101, back.getIntExtra("withdraw", 0));

        CashWithdrawalActivity again = start(CashWithdrawalActivity.class, back).get();
        RecyclerView accounts = again.findViewById(R.id.rv_cash_accounts);
        waitFor("the bound account", () -> accounts.getChildCount() == 1);
        assertEquals("123456789012", ((TextView) accounts.getChildAt(0).findViewById(R.id.tv_account_number))
                .getText().toString());
    }

    private String member() throws Exception {
        startApp();
        String account = registerMember("secret1", null);
        login(account, "secret1");
        return account;
    }

    private void bindAccount() {
        BindAccountRequest request = new BindAccountRequest();
        request.setAccount("987654321098");
        request.setRealName("Test User");
        request.setBankCode("HDFC0000123");
        assertEquals(200, api.createBindAccount(Encrypt.MapEncrypt(request)).blockingFirst().getCode());
    }

    private CashWithdrawalActivity openWithdrawal() {
        CashWithdrawalActivity screen = start(CashWithdrawalActivity.class, new Intent().putExtra("withdraw", 101)).get();
        RecyclerView accounts = screen.findViewById(R.id.rv_cash_accounts);
        waitFor("the withdrawal view", () -> accounts.getChildCount() == 1);
        return screen;
    }

    /** Types the amount, taps withdraw and passes the reminder: returns the withdrawal information. */
    private Dialog confirm(CashWithdrawalActivity screen, String amount) throws Exception {
        ((EditText) screen.findViewById(R.id.et_cash_amount)).setText(amount);
        click(screen.findViewById(R.id.tv_cash_withdraw));
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder instanceof WithdrawalReminderDialog);
        click(reminder.findViewById(R.id.btn_confirm_dialog));
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof CashInfoDialog);
        return info;
    }
}
