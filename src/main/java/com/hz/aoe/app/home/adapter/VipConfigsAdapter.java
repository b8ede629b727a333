/*
 * Binds VIP tier rows from recharge configuration beans, showing each tier's name, balance, weekly
 * reward and fill count as "min/max" with a progress bar. When the count is full, the seize icon
 * and text are greyed out. Otherwise a tap on the icon hands the tier to the registered
 * ToRechargeListener.
 */
package com.hz.aoe.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hz.aoe.R;
import com.hz.aoe.base.BaseRVAdapter;
import com.hz.aoe.bean.RechargeBean;

public class VipConfigsAdapter extends BaseRVAdapter<RechargeBean.VipConfigsBean> {

    private ToRechargeListener toRechargeListener;

    public VipConfigsAdapter(Context context) {
        super(context);
    }

    @Override
    public int setLayoutId() {
        return R.layout.item_vip_configs_layout;
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position, RechargeBean.VipConfigsBean data) {
        holder.setText(R.id.tv_vip_name, data.getName());
        holder.setText(R.id.tv_vip_balance_data, context.getString(R.string.currency) + data.getBalance().toString());
        holder.setText(R.id.tv_vip_weekly_data, context.getString(R.string.currency) + data.getReward().toString());
        holder.setText(R.id.tv_min_and_max, data.getMinNum() + "/" + data.getMaxNum());
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.pb_vip_progress);
        // Percentage filled, rounded up: 3 of 7 gives 42.86, shown as 43. The double division does
        // not throw when maxNum is 0; it yields Infinity or NaN before the int cast.
        progressBar.setProgress((int) Math.ceil(((double) data.getMinNum() / (double) data.getMaxNum()) * 100));
        TextView seizeText = (TextView) holder.getView(R.id.tv_vip_seize_text);
        ImageView seizeIcon = (ImageView) holder.getView(R.id.iv_vip_seize);
        // Equal counts mark the tier as full, and only the colour and icon change.
        if (data.getMinNum() == data.getMaxNum()) {
            seizeText.setTextColor(context.getResources().getColor(R.color.color_787E8D));
            Glide.with(context).load(R.mipmap.icon_vip_seize_un).into(seizeIcon);
        } else {
            seizeText.setTextColor(context.getResources().getColor(R.color.white));
            Glide.with(context).load(R.mipmap.icon_vip_seize).into(seizeIcon);
        }

        seizeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same comparison gates the callback, so full tiers ignore taps. The listener
                // must be set first, or a tap throws NullPointerException.
                if (data.getMinNum() < data.getMaxNum()) {
                    toRechargeListener.toRecharge(data);
                }
            }
        });

    }

    public interface ToRechargeListener {
        void toRecharge(RechargeBean.VipConfigsBean vipConfig);
    }

    public void setToRechargeListener(ToRechargeListener toRechargeListener) {
        this.toRechargeListener = toRechargeListener;
    }
}
