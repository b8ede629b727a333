/*
 * Binds pay types to rows and keeps a single choice among them. A tap marks the tapped bean as
 * checked and all others as unchecked, then redraws the list so each row's background shows its
 * state. getChecked reads that flag back for the pay step, and plain formats the min and max
 * amounts for display.
 */
package com.hz.aoe.app.recharge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hz.aoe.R;
import com.hz.aoe.base.BaseRVAdapter;
import com.hz.aoe.bean.PayBean;

import java.math.BigDecimal;

/**
 * Pay types: logo, name, description and amount range. A tap makes that type the only checked one.
 */
public class PayTypeAdapter extends BaseRVAdapter<PayBean> {

    public PayTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int setLayoutId() {
        return R.layout.item_pay_type;
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position, final PayBean data) {
        Glide.with(context).load(data.getLogo()).into((ImageView) holder.getView(R.id.iv_pay_type_logo));
        holder.setText(R.id.tv_pay_type_name, data.getPayTypeName());
        holder.setText(R.id.tv_pay_type_desc, data.getPayTypeDesc());
        String currency = context.getString(R.string.currency);
        // The range reads as currency and min, a dash, then currency and max. For example, min
        // 100.0 and max 5000.0 show as 100 and 5000.
        holder.setText(R.id.tv_pay_type_range, currency + plain(data.getMinAmount()) + " - " + currency + plain(data.getMaxAmount()));
        holder.setBackgroundResource(R.id.ll_pay_type, data.isChecked()
                ? R.mipmap.payment_defult_money_selected : R.mipmap.payment_defult_money_uncheck);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Beans are compared by reference, so only the tapped bean stays checked.
                for (PayBean bean : datas) {
                    bean.setChecked(bean == data);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The checked pay type, or null.
     */
    public PayBean getChecked() {
        // Returns the first checked bean; the tap handler keeps at most one checked.
        for (PayBean bean : datas) {
            if (bean.isChecked()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * An amount without trailing zeros: 100.0 gives "100".
     */
    public static String plain(double amount) {
        // valueOf goes through the double's string form, so 12.50 gives 12.5. Stripping turns
        // 100.0 into 1E+2, and toPlainString writes it back as 100.
        return BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
    }
}
