/*
 * Binds withdrawal records into item_withdraw_record rows and maps the numeric status to a text
 * resource.
 */
package com.hz.aoe.app.account.adapter;

import android.content.Context;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseRVAdapter;
import com.hz.aoe.bean.WithdrawListBean;

/**
 * Withdrawal record rows: remark, time, amount and status (0 processing, 1 paid, else failed).
 */
public class WithdrawAdapter extends BaseRVAdapter<WithdrawListBean.ListBean> {

    public WithdrawAdapter(Context context) {
        super(context);
    }

    @Override
    public int setLayoutId() {
        return R.layout.item_withdraw_record;
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position, WithdrawListBean.ListBean data) {
        holder.setText(R.id.tv_withdraw_remark, data.getRemark());
        holder.setText(R.id.tv_withdraw_time, data.getCreateTime());
        // The amount is shown exactly as returned, after the currency string.
        holder.setText(R.id.tv_withdraw_amount, context.getString(R.string.currency) + data.getAmount());
        // Status 0 gives the processing text and 1 gives the success text. Any other value, for
        // example 2 or -1, gives the failed text.
        int status = data.getStatus() == 0 ? R.string.withdraw_status_processing
                : data.getStatus() == 1 ? R.string.withdraw_status_success : R.string.withdraw_status_failed;
        holder.setText(R.id.tv_withdraw_status, context.getString(status));
    }
}
