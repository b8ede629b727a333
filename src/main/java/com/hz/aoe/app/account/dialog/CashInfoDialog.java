/*
 * Shows a withdrawal summary built from an amount string and two WithdrawBean objects: gross
 * amount, fee, net amount, account holder, bank code, account number and tips. The fee is computed
 * in onCreate, so the amount must parse as a number by the time the dialog is shown. The caller
 * registers a CaseInfoListener, which the confirm button calls before closing; the quit button
 * only closes.
 */
package com.hz.aoe.app.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hz.aoe.R;
import com.hz.aoe.bean.WithdrawBean;
import com.hz.aoe.utils.Constants;

public class CashInfoDialog extends Dialog {
    private final WithdrawBean.AccountsBean accountsBean;

    /**
     * Must be set through setCaseInfoListener before the confirm button is tapped, because the
     * click handler calls it without a null check.
     */
    private CaseInfoListener caseInfoListener;

    public Context context;
    private final String title;
    private final String drawPrice;
    private final WithdrawBean withdrawBean;

    public CashInfoDialog(Context context, String title, String drawPrice, WithdrawBean withdrawBean, WithdrawBean.AccountsBean accountsBean) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.drawPrice = drawPrice;
        this.withdrawBean = withdrawBean;
        this.accountsBean = accountsBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_case_info, null);
        setContentView(view);

        TextView tvTitle = view.findViewById(R.id.tv_article_title);
        TextView tvData1 = view.findViewById(R.id.tv_case_info_data1);
        TextView tvData2 = view.findViewById(R.id.tv_case_info_data2);
        TextView tvData3 = view.findViewById(R.id.tv_case_info_data3);
        TextView tvData4 = view.findViewById(R.id.tv_case_info_data4);
        TextView tvData5 = view.findViewById(R.id.tv_case_info_data5);
        TextView tvData6 = view.findViewById(R.id.tv_case_info_data6);
        TextView tvData7 = view.findViewById(R.id.tv_case_info_data7);

        // The fee rate is read as a percentage, and the fee is rounded up to a whole unit. For
        // drawPrice "333.5" and a rate of 1.5, the fee is 5.0025 and aFee is 6. The shown fee is
        // then 6, and the net of 327.5 is truncated by the int cast to 327. A non-numeric string
        // makes parseDouble throw.
        double dPrice = Double.parseDouble(drawPrice);
        double fee = withdrawBean.getFeeRate() / 100.0 * dPrice;
        double aFee = Math.ceil(fee);

        tvTitle.setText(title);
        tvData1.setText(Constants.Currency + drawPrice);
        tvData2.setText(Constants.Currency + ((int) aFee));
        tvData3.setText(Constants.Currency + ((int) (dPrice - aFee)));
        tvData4.setText(accountsBean.getRealName());
        tvData5.setText(accountsBean.getBankCode());
        tvData6.setText(accountsBean.getAccount());
        tvData7.setText(withdrawBean.getTips());

        view.findViewById(R.id.btn_confirm_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, while the dialog is still showing.
                caseInfoListener.caseInfo();
                dismiss();
            }
        });

        view.findViewById(R.id.btn_quit_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setCaseInfoListener(CaseInfoListener caseInfoListener){
        this.caseInfoListener = caseInfoListener;
    }

    public interface CaseInfoListener{
        /**
         * 提现信息
         */
        void caseInfo();
    }

}
