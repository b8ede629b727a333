/*
 * A dialog in the CustomDialog style that shows a title and an HTML article with images, using the
 * dialog_article layout. The constructor only stores the text, and it is applied in onCreate,
 * which runs when the dialog is first shown.
 */
package com.hz.aoe.app.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hz.aoe.R;
import com.hz.aoe.utils.RichTextUtils;

public class SignUpDialog extends Dialog {
    public Context context;
    private String title;
    private String article;
    TextView tvTitle,tvArticle;

    public SignUpDialog(Context context, String title, String article) {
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
        tvTitle=view.findViewById(R.id.tv_article_title);
        tvArticle=view.findViewById(R.id.tv_article_content);
        //设置标题
        tvTitle.setText(title);
        // The article is rendered through RichTextUtils as HTML with images, not through setText.
        RichTextUtils.showRichHtmlWithImageContent(tvArticle, article);
        // The confirm button is hidden, so the quit button is the only one left, and it just
        // dismisses the dialog.
        view.findViewById(R.id.btn_confirm_dialog).setVisibility(View.GONE);
        view.findViewById(R.id.btn_quit_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
