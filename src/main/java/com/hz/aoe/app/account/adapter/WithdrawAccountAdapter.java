/*
 * Turns the withdrawal-account list into a single-choice list. Each row's background shows whether
 * its bean is checked. Tapping a row clears the flag on every bean in datas, sets it on the tapped
 * one, and redraws the list. getChecked lets the owning screen read the current choice back from
 * the beans.
 */
package com.hz.aoe.app.account.adapter;

import android.content.Context;
import android.view.View;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseRVAdapter;
import com.hz.aoe.bean.WithdrawBean;

/**
 * Bound withdrawal accounts: bank code, account and real name. A tap makes that account the only
 * checked one.
 */
public class WithdrawAccountAdapter extends BaseRVAdapter<WithdrawBean.AccountsBean> {

    public WithdrawAccountAdapter(Context context) {
        super(context);
    }

    @Override
    public int setLayoutId() {
        return R.layout.item_withdraw_account;
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position, final WithdrawBean.AccountsBean data) {
        holder.setText(R.id.tv_account_bank_code, data.getBankCode());
        holder.setText(R.id.tv_account_number, data.getAccount());
        holder.setText(R.id.tv_account_real_name, data.getRealName());
        // The selection is stored on the beans rather than on the view holder, so a recycled row
        // still draws the right background.
        holder.setBackgroundResource(R.id.ll_withdraw_account, data.isChecked()
                ? R.mipmap.payment_defult_money_selected : R.mipmap.payment_defult_money_uncheck);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (WithdrawBean.AccountsBean bean : datas) {
                    // Compares by reference, so only the tapped bean ends up checked even when two
                    // beans hold equal data.
                    bean.setChecked(bean == data);
                }
                // Redraws every row, because the previously checked row can be anywhere in the
                // list.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The checked account, or null.
     */
    public WithdrawBean.AccountsBean getChecked() {
        // Returns the first checked bean in list order.
        for (WithdrawBean.AccountsBean bean : datas) {
            if (bean.isChecked()) {
                return bean;
            }
        }
        return null;
    }
}
