/*
 * Shows a welcome article that the user must acknowledge: it cannot be cancelled, and its quit
 * button is hidden. Confirming first notifies the registered CaseSuccessListener and then
 * dismisses. It reuses the dialog_article layout, with the title as plain text and the body
 * rendered as HTML through RichTextUtils.
 */
package com.hz.aoe.app.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hz.aoe.R;
import com.hz.aoe.utils.RichTextUtils;

public class WelcomeDialog extends Dialog {
    public Context context;
    private String title;
    private String article;
    TextView tvTitle;
    TextView tvArticle;
    private CaseSuccessListener caseSuccessListener;

    public WelcomeDialog(Context context, String title, String article) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.article = article;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_article, null);
        setContentView(view);
        // With cancelling off, back and outside taps do nothing, so the confirm button is the only
        // way out.
        setCancelable(false);
        tvTitle = view.findViewById(R.id.tv_article_title);
        tvArticle = view.findViewById(R.id.tv_article_content);
        tvTitle.setText(title);
        RichTextUtils.showRichHtmlWithImageContent(tvArticle, article);
        // The shared layout includes a quit button, which is hidden here so that closing always
        // passes through the confirm callback.
        view.findViewById(R.id.btn_quit_dialog).setVisibility(View.GONE);
        view.findViewById(R.id.btn_confirm_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss. A listener must be registered before the user
                // confirms, or this throws NullPointerException and the dialog stays open.
                caseSuccessListener.caseSuccess();
                dismiss();
            }
        });
    }

    public interface CaseSuccessListener {
        void caseSuccess();
    }

    public void setCaseSuccessListener(CaseSuccessListener caseSuccessListener) {
        this.caseSuccessListener = caseSuccessListener;
    }
}
