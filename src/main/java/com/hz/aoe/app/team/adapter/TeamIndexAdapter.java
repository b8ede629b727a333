/*
 * Binds one row per team level in a RecyclerView, showing the level's member counts, active count
 * and two reward figures. A level 4 row stands for levels 4 to 9 together: it uses grey text,
 * hides the total block and the detail label, and has no click listener. Other rows first undo
 * what a level 4 or level 3 row may have hidden on a reused view. Tapping one of them opens
 * TeamListActivity with the level as the "level" extra.
 */
package com.hz.aoe.app.team.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.aoe.R;
import com.hz.aoe.app.team.ui.TeamListActivity;
import com.hz.aoe.base.BaseRVAdapter;
import com.hz.aoe.bean.TeamBean;
import com.hz.aoe.utils.ResourceUtils;
import com.hz.aoe.utils.Utils;

/**
 * Items are TeamBean.LevelsBean; bindHolder uses the context field inherited from BaseRVAdapter,
 * since none is declared here.
 */
public class TeamIndexAdapter extends BaseRVAdapter<TeamBean.LevelsBean> {

    public TeamIndexAdapter(Context context) {
        super(context);
    }

    @Override
    public int setLayoutId() {
        return R.layout.team_index_item;
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position, TeamBean.LevelsBean data) {
        TextView tv_level_detail = holder.getItemView().findViewById(R.id.tv_level_detail);
        LinearLayout ll_friends = holder.getItemView().findViewById(R.id.ll_friends);
        LinearLayout ll_reward = holder.getItemView().findViewById(R.id.ll_reward);
        // The counts are ints, turned into text by concatenating an empty string; the two rewards
        // go through toString.
        holder.setText(R.id.tv_teamNum, data.getTotalSubNum() + "");
        holder.setText(R.id.tv_teamActiveNum, data.getActiveSubNum() + "");
        holder.setText(R.id.tv_teamActiveReward, data.getInviteReward().toString());
        holder.setText(R.id.tv_teamSettledReward, data.getTeamSettled().toString());

        // The background drawable is looked up by name, so level 2 asks for team_index_bg_level2;
        // only a positive id is applied, otherwise the row keeps whatever background it had.
        int index = ResourceUtils.getDrawableId(context, "team_index_bg_level" + data.getLevel());
        if (index > 0)
            holder.setBackgroundResource(R.id.tv_level_detail, index);

        // The level 4 label is the level text plus "4~9", so this single row covers levels 4
        // through 9.
        if (data.getLevel() == 4) {
            holder.setText(R.id.tv_level_name, context.getString(R.string.teamLevel) + "4~9");
            holder.setColor(R.id.tv_level_name, R.color.color_333333);

            holder.setViewShow(R.id.ll_teamTotal, false);
            tv_level_detail.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from keeping another level's tap handler.
            holder.getItemView().setOnClickListener(null);
            holder.setColor(R.id.tv_teamNum, R.color.color_333333);
            holder.setColor(R.id.tv_teamNum_tip, R.color.color_666666);
            holder.setColor(R.id.tv_teamActiveNum, R.color.color_333333);
            holder.setColor(R.id.tv_teamActiveNum_tip, R.color.color_666666);
            holder.setColor(R.id.tv_teamActiveReward, R.color.color_333333);
            holder.setColor(R.id.tv_teamActiveReward_tip, R.color.color_666666);
            holder.setColor(R.id.tv_teamSettledReward, R.color.color_333333);

        } else {
            // A reused row may come from level 4 or 3, which hide some of these.
            holder.setViewShow(R.id.ll_teamTotal, true);
            tv_level_detail.setVisibility(View.VISIBLE);
            // Level 3 rows hide the friends and reward blocks; every level other than 3 and 4
            // shows them.
            if (data.getLevel() == 3) {
                ll_friends.setVisibility(View.GONE);
                ll_reward.setVisibility(View.GONE);
            } else {
                ll_friends.setVisibility(View.VISIBLE);
                ll_reward.setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.tv_level_name, context.getString(R.string.teamLevel) + data.getLevel());
            tv_level_detail.setTextColor(context.getResources().getColor(R.color.white));
            // The lambda captures this row's data, so the level sent is the one bound here; quick
            // repeated taps are dropped by Utils.isFastDoubleClick.
            holder.getItemView().setOnClickListener(v -> {
                if (Utils.isFastDoubleClick())
                    return;

                Intent intent = new Intent(context, TeamListActivity.class);
                // TeamListActivity reads this back with getIntExtra("level", 0).
                intent.putExtra("level", data.getLevel());
                context.startActivity(intent);
            });
        }
    }
}
