package com.hz.aoe.app.moments.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hz.aoe.R;
import com.hz.aoe.dialog.BaseDialog;

/**
 * Shown while a post is sent. Once the post is accepted its button calls the SendDismissListener;
 * before that the button only closes the dialog.
 */
public class SendMomentsDialog extends BaseDialog {

    private TextView tvButton;
    private SendDismissListener sendDismissListener;

    public SendMomentsDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_send_moments;
    }

    @Override
    public void initView(View view) {
        tvButton = view.findViewById(R.id.tv_send_moments_btn);
    }

    @Override
    public void initData(Object o) {
        // A tap outside does not close the dialog; only its button does.
        setCanceledOnTouchOutside(false);
        tvButton.setOnClickListener(v -> {
            // With a listener set, the dialog does not dismiss itself and leaves closing to the
            // listener.
            if (sendDismissListener != null) {
                sendDismissListener.dismiss();
            } else {
                dismiss();
            }
        });
    }

    public void setSendDismissListener(SendDismissListener sendDismissListener) {
        this.sendDismissListener = sendDismissListener;
    }

    public interface SendDismissListener {
        void dismiss();
    }
}
