/*
 * Binds balance-log entries into item_balance_log rows, writing the signed change amount and
 * colouring it by its sign.
 */
package com.hz.aoe.app.account.adapter;

import android.content.Context;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseRVAdapter;
import com.hz.aoe.bean.BalanceLogBean;

/**
 * Balance log rows: remark, time and the change, green for money in and red for money out.
 */
public class BalanceLogAdapter extends BaseRVAdapter<BalanceLogBean.DetailInfo> {

    public BalanceLogAdapter(Context context) {
        super(context);
    }

    @Override
    public int setLayoutId() {
        return R.layout.item_balance_log;
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position, BalanceLogBean.DetailInfo data) {
        holder.setText(R.id.tv_balance_log_remark, data.getRemark());
        holder.setText(R.id.tv_balance_log_time, data.getCreatedTime());
        // Zero counts as income. A change of 0 shows "+0" in the accent colour. A change of -5.00
        // shows "-5.00" in red, with the minus coming from toPlainString.
        boolean isIncome = data.getChange().signum() >= 0;
        // toPlainString avoids exponent notation, so a value of 1E+3 prints as 1000.
        holder.setText(R.id.tv_balance_log_change, (isIncome ? "+" : "") + data.getChange().toPlainString());
        holder.setColor(R.id.tv_balance_log_change, isIncome ? R.color.colorAccent : R.color.color_FF4049);
    }
}
