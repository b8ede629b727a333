/*
 * Displays a news article in a CustomDialog-styled window. The title is plain text and the body is
 * handed to RichTextUtils to render as HTML with images. The title and body are fixed at
 * construction and applied in onCreate, and the single confirm button only dismisses.
 */
package com.hz.aoe.app.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hz.aoe.R;
import com.hz.aoe.utils.RichTextUtils;

public class NewsDialog extends Dialog {
    public Context context;
    private final String title;
    private final String article;
    TextView tvTitle;
    TextView tvArticle;

    public NewsDialog(Context context, String title, String article) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.article = article;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_news, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.tv_article_title);
        tvArticle = view.findViewById(R.id.tv_article_content);
        tvTitle.setText(title);
        // The article string is passed to RichTextUtils as HTML markup, not set as plain text, so
        // embedded tags and images are rendered.
        RichTextUtils.showRichHtmlWithImageContent(tvArticle, article);
        view.findViewById(R.id.btn_confirm_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
