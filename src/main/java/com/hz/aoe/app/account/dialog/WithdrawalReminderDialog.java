/*
 * Shows a title and an HTML article, then hands control back through a ConfirmListener. Both
 * buttons close the dialog and then call toConfirm, so the caller gets the same callback whichever
 * one is tapped. setConfirmListener has to be called before either button is used, because neither
 * handler checks for null.
 */
package com.hz.aoe.app.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hz.aoe.R;
import com.hz.aoe.utils.RichTextUtils;

public class WithdrawalReminderDialog extends Dialog {

    public Context context;
    private final String title;
    private final String article;

    TextView tvTitle;
    TextView tvArticle;

    private ConfirmListener confirmListener;

    public WithdrawalReminderDialog(Context context, String title, String article) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.article = article;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_withdrawal_reminder, null);
        setContentView(view);

        tvTitle = view.findViewById(R.id.tv_article_title);
        tvArticle = view.findViewById(R.id.tv_article_content);
        tvTitle.setText(title);
        RichTextUtils.showRichHtmlWithImageContent(tvArticle,article);

        view.findViewById(R.id.btn_quit_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so anything the listener shows appears after
                // this dialog has been asked to close.
                dismiss();
                confirmListener.toConfirm();
            }
        });
        view.findViewById(R.id.btn_confirm_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                confirmListener.toConfirm();
            }
        });

    }

    public void setConfirmListener(ConfirmListener confirmListener){
        this.confirmListener = confirmListener;
    }

    /**
     * A single callback for leaving the reminder; it carries no information about which button was
     * tapped.
     */
    public interface ConfirmListener{
        void toConfirm();
    }

}
