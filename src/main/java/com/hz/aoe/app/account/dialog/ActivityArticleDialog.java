/*
 * Shows a title and an HTML article in a dialog with the CustomDialog style. The quit button is
 * the only button left visible, and it closes the dialog. The layout is inflated and filled in
 * onCreate, so the constructor's values are first read when the dialog is shown.
 */
package com.hz.aoe.app.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hz.aoe.R;
import com.hz.aoe.utils.RichTextUtils;

public class ActivityArticleDialog extends Dialog {

    public Context context;
    private final String title;
    private final String article;

    TextView tvTitle;
    TextView tvArticle;

    public ActivityArticleDialog(Context context, String title, String article) {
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

        tvTitle = view.findViewById(R.id.tv_article_title);
        tvArticle = view.findViewById(R.id.tv_article_content);

        tvTitle.setText(title);
        RichTextUtils.showRichHtmlWithImageContent(tvArticle,article);
        // The shared layout has a confirm button, and hiding it leaves closing as the only action.
        view.findViewById(R.id.btn_confirm_dialog).setVisibility(View.GONE);
        view.findViewById(R.id.btn_quit_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
