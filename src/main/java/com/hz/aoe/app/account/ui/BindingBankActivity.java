/*
 * Collects the details for binding a withdrawal account and submits them to the server. A tap on
 * the submit button runs getData, which reads and trims all four inputs and disables the button,
 * and then the required fields are checked before RxApiService.BindAccount is called. On success
 * the activity opens CashWithdrawalActivity with the same "withdraw" extra it was started with and
 * closes itself. On a validation failure or server error it shows the message in the hint view and
 * re-enables the button. The back icon only finishes the activity.
 */
package com.hz.aoe.app.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BindAccountRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.Constants;
import com.hz.aoe.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class BindingBankActivity extends BaseActivity {
    @BindView(R.id.et_binding_1)
    EditText et_binding_1;

    @BindView(R.id.et_binding_2)
    EditText et_binding_2;

    @BindView(R.id.et_binding_3)
    EditText et_binding_3;

    @BindView(R.id.et_binding_4)
    EditText et_binding_4;

    @BindView(R.id.tv_binding_error_hint)
    TextView tv_binding_error_hint;

    @BindView(R.id.tv_binding)
    TextView tv_binding;

    /**
     * Filled by getData on each submit tap from et_binding_1 to et_binding_4 in that order, then
     * copied into the request.
     */
    private String account, realName, bankCode, mobileNo;


    /**
     * onCreate always overwrites this value; without the "withdraw" extra it becomes 0, not CashWalletType.
     */
    private int withdrawType = Constants.CashWalletType;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOpenToolBar(false);
        setContentView(R.layout.activity_binding_bank);
        // Kept so that it can be passed on unchanged as the same extra to CashWithdrawalActivity
        // after a successful bind.
        withdrawType = getIntent().getIntExtra("withdraw", 0);
    }

    /**
     * 用户输入内容
     */
    private void getData() {
        // Because of trim, input made only of spaces counts as empty in the checks in onClick.
        account = et_binding_1.getText().toString().trim();
        realName = et_binding_2.getText().toString().trim();
        bankCode = et_binding_3.getText().toString().trim();
        mobileNo = et_binding_4.getText().toString().trim();
        // Disables the submit button while a request may be in flight. Every validation failure
        // below and a failed request must re-enable it and restore its background, or the button
        // stays locked.
        tv_binding.setEnabled(false);
        tv_binding.setBackgroundResource(R.mipmap.payment_btn_bg2);
    }

    @OnClick({R.id.tv_binding, R.id.iv_my_binding_bank_back, R.id.tv_binding_pop})
    public void onClick(View view) {
        switch (view.getId()) {
            // getData runs first, so the fields hold the current input and the button is locked
            // before any check.
            case R.id.tv_binding:
                getData();

                // The bank code, account and real name are required, checked in that order. The
                // mobile number may be left empty.
                if (bankCode.equals("")) {
                    tv_binding_error_hint.setVisibility(View.VISIBLE);
                    tv_binding_error_hint.setText(R.string.please_enter_all_info);
                    tv_binding.setEnabled(true);
                    tv_binding.setBackgroundResource(R.mipmap.bg_promotion_share_btn);
                    return;
                }
                if (account.equals("")) {
                    tv_binding_error_hint.setVisibility(View.VISIBLE);
                    tv_binding_error_hint.setText(R.string.please_enter_all_info);
                    tv_binding.setEnabled(true);
                    tv_binding.setBackgroundResource(R.mipmap.bg_promotion_share_btn);
                    return;
                }
                if (realName.equals("")) {
                    tv_binding_error_hint.setVisibility(View.VISIBLE);
                    tv_binding_error_hint.setText(R.string.please_enter_all_info);
                    tv_binding.setEnabled(true);
                    tv_binding.setBackgroundResource(R.mipmap.bg_promotion_share_btn);
                    return;
                }

                final BindAccountRequest request = new BindAccountRequest();
                request.setAccount(account);
                request.setRealName(realName);
                request.setBankCode(bankCode);
                request.setMobileNo(mobileNo);
                // The request carries the four trimmed values. The callback then gets onSubscribe,
                // followed by either onNext or onError.
                RxApiService.BindAccount(request, new ApiSubscriber<String>(this, new HttpResultCallback<String>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        // The subscription is added to mDis, and any hint left from an earlier
                        // failed attempt is hidden before the result arrives.
                        mDis.add(d);
                        tv_binding_error_hint.setVisibility(View.GONE);
                        tv_binding_error_hint.setText("");
                    }

                    @Override
                    public void onNext(final String result) {
                        ToastUtil.showToastOfShort(result);
                        Log.e("withdrawType", "" + withdrawType);
                        // The account type received in onCreate is passed on unchanged. finish
                        // removes this form, so going back from the withdrawal screen does not
                        // return to it.
                        startActivity(new Intent(BindingBankActivity.this, CashWithdrawalActivity.class)
                                .putExtra("withdraw", withdrawType));
                        finish();
                    }

                    @Override
                    public void onError(final Throwable e) {
                        tv_binding_error_hint.setVisibility(View.VISIBLE);
                        // The server's error message is shown in the hint view, and the button
                        // takes another try.
                        tv_binding_error_hint.setText(e.getMessage());
                        tv_binding.setEnabled(true);
                        tv_binding.setBackgroundResource(R.mipmap.bg_promotion_share_btn);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
                break;

            case R.id.iv_my_binding_bank_back:
                finish();
                break;
            // The pop view is wired to this handler but has no action here.
            case R.id.tv_binding_pop:
                break;
        }
    }
}
