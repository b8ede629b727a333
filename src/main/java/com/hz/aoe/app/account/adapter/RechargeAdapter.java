/*
 * Binds recharge records into item_recharge_record rows: remark, pay time, and the total amount
 * after the currency string.
 */
package com.hz.aoe.app.account.adapter;

import android.content.Context;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseRVAdapter;
import com.hz.aoe.bean.RechargeListBean;

/**
 * Recharge record rows: remark, pay time and amount.
 */
public class RechargeAdapter extends BaseRVAdapter<RechargeListBean.ListBean> {

    public RechargeAdapter(Context context) {
        super(context);
    }

    @Override
    public int setLayoutId() {
        return R.layout.item_recharge_record;
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position, RechargeListBean.ListBean data) {
        holder.setText(R.id.tv_recharge_remark, data.getRemark());
        holder.setText(R.id.tv_recharge_time, data.getPayTime());
        // The amount is appended exactly as getTotalAmount returns it, with no formatting. context
        // is inherited from BaseRVAdapter.
        holder.setText(R.id.tv_recharge_amount, context.getString(R.string.currency) + data.getTotalAmount());
    }
}
