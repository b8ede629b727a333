/*
 * Runs the withdrawal screen. onCreate reads the wallet type from the "withdraw" extra, defaulting
 * to Constants.CashWalletType, sets up the account list and calls loadWithdrawView. That request
 * either fills withdrawBean and the views, or hands over to BindingBankActivity. The withdraw
 * button checks the typed amount against withdrawBean and then opens two dialogs in turn; only
 * confirming the second one calls doWithdraw. After a successful submission the screen shows a
 * success dialog whose confirmation finishes the activity, and it reloads the view data.
 */
package com.hz.aoe.app.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.aoe.R;
import com.hz.aoe.app.account.adapter.WithdrawAccountAdapter;
import com.hz.aoe.app.account.dialog.CashInfoDialog;
import com.hz.aoe.app.account.dialog.CashSuccessDialog;
import com.hz.aoe.app.account.dialog.WithdrawalReminderDialog;
import com.hz.aoe.app.recharge.adapter.PayTypeAdapter;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.bean.WithdrawBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.Request.DoWithdrawRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.Constants;
import com.hz.aoe.utils.ToastUtil;
import com.hz.aoe.utils.Utils;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Withdrawal from the wallet given by the "withdraw" extra: amount and bound account, then the
 * reminder, the withdrawal information and DoWithdraw. Without an account the user binds one first.
 */
public class CashWithdrawalActivity extends BaseActivity {

    private TextView tv_cash_balance;
    private TextView tv_cash_fee;
    private TextView tv_cash_tips;
    private EditText et_cash_amount;

    /**
     * Holds the user's account choice; withdraw reads it back through getChecked.
     */
    private WithdrawAccountAdapter accountAdapter;
    /**
     * Null until WithdrawView succeeds. While it is null, withdraw returns without any message.
     */
    private WithdrawBean withdrawBean;
    /**
     * Forwarded to BindingBankActivity and sent as the request type, so the wallet chosen by the
     * caller travels along both paths.
     */
    private int withdrawType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal);
        tv_cash_balance = findViewById(R.id.tv_cash_balance);
        tv_cash_fee = findViewById(R.id.tv_cash_fee);
        tv_cash_tips = findViewById(R.id.tv_cash_tips);
        et_cash_amount = findViewById(R.id.et_cash_amount);
        withdrawType = getIntent().getIntExtra("withdraw", Constants.CashWalletType);

        accountAdapter = new WithdrawAccountAdapter(this);
        RecyclerView rv_cash_accounts = findViewById(R.id.rv_cash_accounts);
        rv_cash_accounts.setNestedScrollingEnabled(false);
        rv_cash_accounts.setLayoutManager(new LinearLayoutManager(this));
        rv_cash_accounts.setAdapter(accountAdapter);

        findViewById(R.id.tv_cash_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap when Utils.isFastDoubleClick returns true, so a quick second tap
                // does not start a second chain of dialogs.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                withdraw();
            }
        });
        loadWithdrawView();
    }

    /**
     * Balance, fee rate, minimum amount, tips and the bound accounts.
     */
    private void loadWithdrawView() {
        RxApiService.WithdrawView(new BaseRequest(), new ApiSubscriber<>(this, new HttpResultCallback<WithdrawBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is added to mDis, which is inherited from BaseActivity.
                mDis.add(d);
            }

            @Override
            public void onNext(WithdrawBean bean) {
                withdrawBean = bean;
                List<WithdrawBean.AccountsBean> accounts = bean.getAccounts();
                // An account is needed if the server asks for a rebind or sends a null or empty
                // account list.
                if (bean.isRestBind() || accounts == null || accounts.isEmpty()) {
                    // Bind an account first; binding comes back to the withdrawal
                    startActivity(new Intent(CashWithdrawalActivity.this, BindingBankActivity.class)
                            .putExtra("withdraw", withdrawType));
                    // Finishing here takes this screen off the back stack while the user binds an
                    // account.
                    finish();
                    return;
                }
                tv_cash_balance.setText(getString(R.string.currency) + PayTypeAdapter.plain(bean.getBalance()));
                // Balance and fee rate go through PayTypeAdapter.plain. The minimum amount goes
                // into withdraw_min_hint unformatted.
                tv_cash_fee.setText(getString(R.string.withdraw_fee_rate, PayTypeAdapter.plain(bean.getFeeRate())));
                et_cash_amount.setHint(getString(R.string.withdraw_min_hint, bean.getMinDrawAmount()));
                tv_cash_tips.setText(bean.getTips());
                // Preselects the first account on every load, so getChecked returns non-null after
                // any successful load. The reload that follows a withdrawal also resets the choice
                // to the first account.
                accounts.get(0).setChecked(true);
                accountAdapter.refresh(accounts);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Withdraw: after the amount checks, the reminder and then the withdrawal information.
     */
    private void withdraw() {
        // Both values must be present: withdrawBean from a successful load and account from the
        // adapter. Without them the tap does nothing.
        final WithdrawBean.AccountsBean account = accountAdapter.getChecked();
        if (withdrawBean == null || account == null) {
            return;
        }
        // The trimmed text, not the parsed double, is what the dialogs show and what the request
        // sends, so "100.50" goes out as typed.
        final String amount = et_cash_amount.getText().toString().trim();
        double value;
        // Text that does not parse, such as "" or "12a", becomes 0 and so gets the enter-amount
        // toast instead of an exception.
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            ToastUtil.showToastOfShort(getString(R.string.enter_withdraw_amount));
            return;
        }
        // Example: with a minimum of 100, entering 50 shows withdraw_min, while entering 100 goes
        // on to the reminder.
        if (value < withdrawBean.getMinDrawAmount()) {
            ToastUtil.showToastOfShort(getString(R.string.withdraw_min, withdrawBean.getMinDrawAmount()));
            return;
        }
        WithdrawalReminderDialog reminderDialog = new WithdrawalReminderDialog(this,
                getString(R.string.withdrawal_reminder), withdrawBean.getTips());
        reminderDialog.setConfirmListener(new WithdrawalReminderDialog.ConfirmListener() {
            @Override
            public void toConfirm() {
                // The info dialog is built only after the reminder is confirmed, and it uses the
                // amount and account captured at the original tap.
                CashInfoDialog infoDialog = new CashInfoDialog(CashWithdrawalActivity.this,
                        getString(R.string.withdrawal_info), amount, withdrawBean, account);
                infoDialog.setCaseInfoListener(new CashInfoDialog.CaseInfoListener() {
                    @Override
                    public void caseInfo() {
                        doWithdraw(amount, account);
                    }
                });
                infoDialog.show();
            }
        });
        reminderDialog.show();
    }

    /**
     * accountId comes from the account captured when withdraw ran, not from whatever the adapter
     * has checked by now.
     */
    private void doWithdraw(String amount, WithdrawBean.AccountsBean account) {
        DoWithdrawRequest request = new DoWithdrawRequest();
        request.setAmount(amount);
        request.setAccountId(account.getAccountId());
        request.setType(withdrawType);
        RxApiService.DoWithdraw(request, new ApiSubscriber<>(this, new HttpResultCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDis.add(d);
            }

            @Override
            public void onNext(String msg) {
                et_cash_amount.setText("");
                // The screen stays open, and is refreshed by the reload below, until the user
                // confirms this dialog, which calls finish.
                CashSuccessDialog successDialog = new CashSuccessDialog(CashWithdrawalActivity.this,
                        getString(R.string.withdrawal_submitted), msg);
                successDialog.setCaseSuccessListener(new CashSuccessDialog.CaseSuccessListener() {
                    @Override
                    public void caseSuccess() {
                        finish();
                    }
                });
                successDialog.show();
                // Reload the balance
                loadWithdrawView();
            }

            @Override
            public void onError(Throwable e) {
                // Failures only show a toast. The amount field keeps its text, so the user can try
                // again.
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
