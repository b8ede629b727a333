/*
 * Drives the recharge screen through to the payment web page and that page's JavaScript bridge.
 * The open helper starts RechargeActivity and waits for six preset cells and three pay types; cell
 * 5 is an editable custom amount. The first test follows one order: the chosen preset and pay type
 * go into DoPayActivity's extras, and the order's page is fetched directly to check that it is
 * still waiting. A upi link is handed to another app, and bridge codes 3 and 1 start a new order
 * or return to MainActivity. The others check amount validation and a second open recharge screen.
 */
package com.hz.aoe.app.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hz.aoe.AppTestSupport;
import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.app.recharge.ui.DoPayActivity;
import com.hz.aoe.app.recharge.ui.RechargeActivity;
import com.hz.aoe.bean.DoPayBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RechargeTest extends AppTestSupport {

    @Test
    public void rechargeOpensThePaymentPageAndTheOrderStaysUnpaid() throws Exception {
        loggedIn();
        // The toRecharge extra is an int, and the screen must show it as the amount, 2000 becoming
        // "₹2000".
        RechargeActivity screen = open(new Intent().putExtra("toRecharge", 2000));
        assertEquals("₹2000", ((TextView) screen.findViewById(R.id.tv_recharge_amount)).getText().toString());
        RecyclerView presets = screen.findViewById(R.id.rv_recharge_preset);
        RecyclerView payTypes = screen.findViewById(R.id.rv_recharge_pay_type);
        click(presets.getChildAt(1).findViewById(R.id.et_preset_pay)); // ₹1000
        // the tapped preset stands out, the others don't
        assertEquals(screen.getColor(R.color.color_FF4049), ((TextView) presets.getChildAt(1).findViewById(R.id.et_preset_pay)).getCurrentTextColor());
        assertEquals(screen.getColor(R.color.color_999999), ((TextView) presets.getChildAt(0).findViewById(R.id.et_preset_pay)).getCurrentTextColor());
        click(payTypes.getChildAt(1)); // Paytm
        click(screen.findViewById(R.id.tv_recharge_pay));
        Intent page = waitForStarted(screen);
        assertEquals(DoPayActivity.class.getName(), page.getComponent().getClassName());
        // getFloatExtra falls back to 0 when the extra is missing, and delta 0 demands exactly
        // 1000.
        assertEquals(1000f, page.getFloatExtra("Amount", 0), 0);
        // The second pay-type row is sent as PayType 2.
        assertEquals(2, page.getIntExtra("PayType", 0));
        DoPayBean order = new Gson().fromJson(page.getStringExtra("DoPay"), DoPayBean.class);

        DoPayActivity pay = start(DoPayActivity.class, page).get();
        WebView web = pay.findViewById(R.id.webViewDoPay);
        // The WebView must load the order's URL exactly as the server returned it.
        assertEquals(order.getUrl(), shadowOf(web).getLastLoadedUrl());
        String html;
        // The shadow WebView renders nothing, so the same URL is read over a plain connection to
        // check the page's text; readAllBytes needs Java 9 or later.
        try (InputStream in = new URL(order.getUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("Amount: ₹1000.00") && html.contains("Paytm")
                && html.contains("Waiting for payment"));
        // signum 0 means the balance is exactly zero, so opening the payment page credited
        // nothing.
        assertEquals(0, server.balanceOf(lastAccount).signum());
        // the page sends the user on to a payment app
        String upi = "upi://pay?pa=aoe@upi&am=1000";
        // A true return means the WebView does not load the upi link itself, and the activity must
        // start an ACTION_VIEW intent for it instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, upi));
        Intent app = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals(upi, app.getDataString());

        // the page's bridge: 3 pays again (a new order), 1 goes home
        ((DoPayActivity.JsCallback) shadowOf(web).getJavascriptInterface("pay")).HandlerClick(3);
        Intent retry = waitForStarted(pay);
        assertEquals(1000f, retry.getFloatExtra("Amount", 0), 0);
        // A different trade number shows that code 3 placed a new order rather than reopening the
        // old one.
        assertNotEquals(order.getTradeNo(), new Gson().fromJson(retry.getStringExtra("DoPay"), DoPayBean.class).getTradeNo());
        DoPayActivity again = start(DoPayActivity.class, retry).get();
        WebView againWeb = again.findViewById(R.id.webViewDoPay);
        ((DoPayActivity.JsCallback) shadowOf(againWeb).getJavascriptInterface("pay")).HandlerClick(1);
        assertEquals(MainActivity.class.getName(), waitForStarted(again).getComponent().getClassName());
    }

    @Test
    public void typedAmountIsCheckedAgainstTheChosenPayType() throws Exception {
        loggedIn();
        RechargeActivity screen = open(new Intent());
        RecyclerView presets = screen.findViewById(R.id.rv_recharge_preset);
        RecyclerView payTypes = screen.findViewById(R.id.rv_recharge_pay_type);
        EditText custom = presets.getChildAt(5).findViewById(R.id.et_preset_pay);
        custom.setText("150");
        // The earlier 150 must not linger once the field is cleared, so paying must ask the user
        // to choose an amount.
        custom.setText(""); // a cleared amount is no amount
        click(screen.findViewById(R.id.tv_recharge_pay));
        assertEquals(screen.getString(R.string.choose_amount), ShadowToast.getTextOfLatestToast());
        custom.setText("150");
        click(payTypes.getChildAt(2)); // Bank transfer: 500 to 100000
        click(screen.findViewById(R.id.tv_recharge_pay));
        // 150 is below the bank transfer minimum, so the toast names that type's range and nothing
        // is started.
        assertEquals("The amount for Bank transfer must be between ₹500 and ₹100000", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        click(payTypes.getChildAt(0)); // UPI: 100 to 50000
        click(screen.findViewById(R.id.tv_recharge_pay));
        // 150 lies within UPI's range, so the payment page is started with that exact amount.
        assertEquals(150f, waitForStarted(screen).getFloatExtra("Amount", 0), 0);
    }

    @Test
    public void presetTapWorksWithAnEarlierRechargeScreenOpen() throws Exception {
        loggedIn();
        open(new Intent()); // left open below, as the payment page's home action leaves it
        RechargeActivity screen = open(new Intent());
        RecyclerView presets = screen.findViewById(R.id.rv_recharge_preset);
        click(presets.getChildAt(1).findViewById(R.id.et_preset_pay)); // ₹1000
        // The tap must update this top screen's own amount display, not the earlier screen's.
        assertEquals("₹1000", ((TextView) screen.findViewById(R.id.tv_recharge_amount)).getText().toString());
    }

    private RechargeActivity open(Intent intent) {
        RechargeActivity screen = start(RechargeActivity.class, intent).get();
        RecyclerView presets = screen.findViewById(R.id.rv_recharge_preset);
        RecyclerView payTypes = screen.findViewById(R.id.rv_recharge_pay_type);
        // Six preset cells and three pay types must be laid out before any test taps a child by
        // index.
        waitFor("the preset amounts and pay types", () -> presets.getChildCount() == 6 && payTypes.getChildCount() == 3);
        return screen;
    }
}
