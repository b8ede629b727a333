/*
 * Shows the message it is given in its constructor. BaseDialog.onCreate finds the two views in
 * initView, then initData sets the text and makes the button close the dialog.
 */
package com.hz.aoe.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hz.aoe.R;

/**
 * A message with one button that closes it.
 */
public class SimplAlertDialog extends BaseDialog {

    private final String message;
    private TextView tvMessage;
    private TextView tvConfirm;

    public SimplAlertDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_simple_alert;
    }

    @Override
    public void initView(View view) {
        tvMessage = view.findViewById(R.id.tv_simple_alert_message);
        tvConfirm = view.findViewById(R.id.tv_simple_alert_confirm);
    }

    @Override
    public void initData(Object o) {
        // The views exist only from onCreate onward, so the message is kept in a field until then.
        tvMessage.setText(message);
        tvConfirm.setOnClickListener(v -> dismiss());
    }
}
