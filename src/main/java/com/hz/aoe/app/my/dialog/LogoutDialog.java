/*
 * Confirmation dialog that shows a title string with confirm and cancel actions. Confirm hands
 * control to the registered listener and does not dismiss the dialog; cancel only dismisses it.
 */
package com.hz.aoe.app.my.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hz.aoe.R;

public class LogoutDialog  extends Dialog {

    public Context context;
    private LogoutListener logoutListener;
    private String title;
    TextView tvTitle;

    public LogoutDialog(Context context, String title) {
        super(context);
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_logout, null);
        setContentView(view);
        // A tap outside the dialog does not close it; the user has to pick a button.
        setCanceledOnTouchOutside(false);

        tvTitle = view.findViewById(R.id.tv_logout_content);
        // The title is applied only here, so it is fixed by the constructor argument.
        tvTitle.setText(title);

        //confirm
        view.findViewById(R.id.tv_logout_alert_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setLogoutListener must be called before the user can tap confirm, since no
                // listener is set by default; closing the dialog is left to the listener.
                logoutListener.logoutListener();
            }
        });

        //cancel
        view.findViewById(R.id.tv_logout_alert_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setLogoutListener(LogoutListener logoutListener){
        this.logoutListener = logoutListener;
    }

    public interface LogoutListener{
        void logoutListener();
    }
}
