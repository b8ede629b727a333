/*
 * Binds the members of one team level for TeamListActivity. Each row shows the account, the invite
 * reward after a rupee sign, and icons for active and recharged state. A long press passes the
 * account to copy, which puts it on the clipboard as plain text and shows a short toast.
 */
package com.hz.aoe.app.team.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseRVAdapter;
import com.hz.aoe.bean.TeamListBean;
import com.hz.aoe.utils.ToastUtil;

public class TeamListAdapter extends BaseRVAdapter<TeamListBean.TeamDetail> {

    /**
     * Kept here because copy needs it to reach the clipboard service.
     */
    private Context context;

    public TeamListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int setLayoutId() {
        return R.layout.team_list_item;
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position, TeamListBean.TeamDetail data) {
        holder.setText(R.id.tv_teamAccount, data.getAccount());
        // A reward of 50 shows as "₹ 50".
        holder.setText(R.id.tv_teamInviteReward, "₹ " + data.getReward());
        // Both icons are set on every bind, so a reused row never keeps another member's state.
        holder.setImageResid(R.id.iv_team_active, data.getIsActive() ? R.mipmap.pay_active_en : R.mipmap.pay_active_un);
        holder.setImageResid(R.id.iv_team_recharge, data.getIsRecharge() ? R.mipmap.pay_recharge_en : R.mipmap.pay_recharge_un);

        //长按复制账号
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copy(data.getAccount());
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // can still react.
                return false;
            }
        });
    }

    /**
     * 复制到剪贴板方法
     */
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //参数1；标签。参数2：复制的内容 String
        ClipData clipData = ClipData.newPlainText(null, content);
        //设置到剪贴板
        cmb.setPrimaryClip(clipData);
        // The toast shows after the clip is set, so it confirms the copy.
        ToastUtil.showToastOfShort(R.string.copy_success);
    }
}
