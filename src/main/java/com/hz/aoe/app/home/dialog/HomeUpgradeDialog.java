/*
 * Shows an upgrade prompt built from its own layout, displaying the reward amount passed to the
 * constructor. The close icon dismisses it. The upgrade button opens RechargeActivity with the
 * balance in the "toRecharge" extra and then dismisses. Both views route through the single
 * onClick method, which branches on the view id.
 */
package com.hz.aoe.app.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.aoe.R;
import com.hz.aoe.app.recharge.ui.RechargeActivity;

public class HomeUpgradeDialog extends Dialog {
    private ImageView close;
    private TextView upgradeBtn;
    private TextView price;
    public Context context;
    private int reward;
    private int balance;

    /**
     * reward is only displayed, while balance is only forwarded to the recharge screen.
     */
    public HomeUpgradeDialog(Context context, int reward, int balance) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.reward = reward;
        this.balance = balance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_home_upgrade_layout, null);
        setContentView(view);

        close = view.findViewById(R.id.iv_upgrade_close);
        upgradeBtn = view.findViewById(R.id.tv_upgrade_btn);
        price = view.findViewById(R.id.tv_upgrade_price);

        // Converted to a String because TextView.setText(int) would treat the number as a string
        // resource id.
        price.setText(String.valueOf(reward));

        close.setOnClickListener(this::onClick);
        upgradeBtn.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_upgrade_close) {
            this.dismiss();
        } else if (id == R.id.tv_upgrade_btn) {
            // The activity is started before dismissing, and it uses the dialog's own context
            // rather than the stored field.
            getContext().startActivity(new Intent(getContext(), RechargeActivity.class).putExtra("toRecharge", balance));
            this.dismiss();
        }
    }
}
