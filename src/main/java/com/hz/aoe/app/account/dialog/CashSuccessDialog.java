/*
 * Shows a title and a plain-text message in a dialog with a confirm button and a quit button.
 * Confirm calls the registered CaseSuccessListener and then closes; quit only closes. The listener
 * has to be set with setCaseSuccessListener before confirm is tapped, because the handler calls it
 * without a check.
 */
package com.hz.aoe.app.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hz.aoe.R;

public class CashSuccessDialog extends Dialog {
    private CaseSuccessListener caseSuccessListener;

    public Context context;
    private final String title;
    private final String article;

    TextView tvTitle;
    TextView tvArticle;

    public CashSuccessDialog(Context context, String title, String article) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.article = article;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_case_success, null);
        setContentView(view);

        tvTitle = view.findViewById(R.id.tv_article_title);
        tvArticle = view.findViewById(R.id.tv_article_content);

        tvTitle.setText(title);
        // This uses plain setText, unlike the article dialogs, which pass their text through
        // RichTextUtils, so markup in the message appears as literal characters.
        tvArticle.setText(article);
        view.findViewById(R.id.btn_confirm_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback fires first, so the listener sees the dialog still open. Dismiss
                // only follows if the callback returns normally.
                caseSuccessListener.caseSuccess();
                dismiss();
            }
        });
        view.findViewById(R.id.btn_quit_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setCaseSuccessListener(CaseSuccessListener caseSuccessListener){
        this.caseSuccessListener = caseSuccessListener;
    }

    public interface CaseSuccessListener{
        /**
         * 提现成功
         */
        void caseSuccess();
    }

}
