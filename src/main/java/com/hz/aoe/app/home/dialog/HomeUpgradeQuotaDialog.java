/*
 * Prompts the user to raise their quota on top of BaseDialog, which supplies the layout id and the
 * initView/initData hooks. The close icon dismisses the dialog. The confirm button switches the
 * hosting MainActivity to tab 3, in both the fragment area and the footer, and then dismisses.
 */
package com.hz.aoe.app.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.dialog.BaseDialog;

public class HomeUpgradeQuotaDialog extends BaseDialog {

    private Context context;
    private ImageView close;
    private TextView quotaBtn;

    public HomeUpgradeQuotaDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_home_upgrade_quota_layout;
    }

    @Override
    public void initView(View view) {
        close = view.findViewById(R.id.iv_upgrade_quota_close);
        quotaBtn = view.findViewById(R.id.tv_upgrade_quota_btn);
    }

    /**
     * The argument is ignored. This method only wires listeners onto the views found in initView,
     * so initView must already have run.
     */
    @Override
    public void initData(Object o) {

        close.setOnClickListener(this::onClick);
        quotaBtn.setOnClickListener(this::onClick);
    }

    /**
     * The confirm branch casts the constructor's context to MainActivity, so this dialog must be
     * built with a MainActivity, or a tap throws ClassCastException.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_upgrade_quota_close) {
            this.dismiss();
        } else if (id == R.id.tv_upgrade_quota_btn) {
            ((MainActivity) context).showFragmentItem(3);
            ((MainActivity) context).setFooterViewSelected(3);
            this.dismiss();
        }
    }

}
