/*
 * Renders a horizontal strip of channel cards, each one fifth of the screen wide, showing the
 * channel name, its balance requirement and its daily reward. The channel's status code picks the
 * card and title backgrounds and whether an up-arrow icon is shown. A tap on a card is forwarded
 * to the registered PHeadOnClickListener along with the card's position and title view, so the
 * caller can restyle the title.
 */
package com.hz.aoe.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseRVAdapter;
import com.hz.aoe.bean.ChannelBean;

public class PromotionHeadAdapter extends BaseRVAdapter<ChannelBean> {
    private PHeadOnClickListener pHeadOnClickListener;
    private int isSelect = 0;
    private int lastPressIndex = -1;

    public PromotionHeadAdapter(Context context) {
        super(context);
    }

    @Override
    public int setLayoutId() {
        return R.layout.item_promotion_head_layout;
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position, ChannelBean bean) {
        // Each item is sized to a fifth of the screen width so that five fit across: a 1080px-wide
        // screen gives 216px per card.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(layoutParams);

        ConstraintLayout layout = (ConstraintLayout) holder.getView(R.id.cl_ph_layout);
        TextView tv_ph_title = (TextView) holder.getView(R.id.tv_ph_title);
        TextView requirementsText = (TextView) holder.getView(R.id.tv_ph_requirements);
        TextView everydayText = (TextView) holder.getView(R.id.tv_ph_everyday);
        ImageView upIcon = (ImageView) holder.getView(R.id.iv_ph_up);

        tv_ph_title.setText(bean.getName());
        // The amount is shown after the localized currency prefix, and toString is called
        // directly, so the bean's balance and reward must be non-null.
        requirementsText.setText(context.getString(R.string.currency) + bean.getBalance().toString());
        everydayText.setText(context.getString(R.string.currency) + bean.getReward().toString());

        // Only statuses 1001, 1002 and 1003 are styled. For any other value the backgrounds and
        // icon visibility are left as they were, so a recycled holder keeps the previous item's
        // look.
        switch (bean.getStatus()) {
            case 1001: {
                layout.setBackgroundResource(R.drawable.bg_promotion_head_white);
                // Within status 1001, an isSelect of 0 gets the bg_promotion_head_4 title
                // background and any other value gets bg_promotion_head_1.
                if (bean.getIsSelect() == 0) {
                    tv_ph_title.setBackgroundResource(R.drawable.bg_promotion_head_4);
                } else {
                    tv_ph_title.setBackgroundResource(R.drawable.bg_promotion_head_1);
                }
                upIcon.setVisibility(View.GONE);
                break;
            }
            case 1002: {
                layout.setBackgroundResource(R.drawable.bg_promotion_head_white);
                tv_ph_title.setBackgroundResource(R.drawable.bg_promotion_head_2);
                upIcon.setVisibility(View.VISIBLE);
                break;
            }
            case 1003: {
                layout.setBackgroundResource(R.drawable.bg_promotion_head_f4);
                tv_ph_title.setBackgroundResource(R.drawable.bg_promotion_head_3);
                upIcon.setVisibility(View.GONE);
                break;
            }
        }

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on. The listener must be set before
                // any tap, or this call throws NullPointerException.
                pHeadOnClickListener.setOnClick(position, tv_ph_title);
            }
        });
    }

    public interface PHeadOnClickListener {
        void setOnClick(int position, TextView vH);
    }

    public void setpHeadOnClickListener(PHeadOnClickListener pHeadOnClickListener) {
        this.pHeadOnClickListener = pHeadOnClickListener;
    }
}
