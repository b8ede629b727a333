/*
 * Loads one article through AboutPresenter using the keyword from the intent. It then shows the
 * title in a TextView and the remark, passed through Html2WebView, in a WebView. The request's
 * disposable goes into mDis, and an error only shows a toast, leaving the views unfilled.
 */
package com.hz.aoe.app.my.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.hz.aoe.R;
import com.hz.aoe.app.my.presenter.AboutPresenter;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.bean.ArticleBean;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.utils.Html2WebView;
import com.hz.aoe.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * Shows the article named by the "keyword" extra: its title, and its HTML remark in a WebView.
 */
public class AboutUsActivity extends BaseActivity {

    private TextView tv_about_title;
    private WebView web_about_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        tv_about_title = findViewById(R.id.tv_about_title);
        web_about_content = findViewById(R.id.web_about_content);
        // The keyword is passed as given; getStringExtra yields null when the extra is absent.
        new AboutPresenter(this).getArticle(getIntent().getStringExtra("keyword"), new HttpResultCallback<ArticleBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDis.add(d);
            }

            @Override
            public void onNext(ArticleBean data) {
                tv_about_title.setText(data.getTitle());
                // The HTML string is loaded inline with a null base URL and is declared as UTF-8
                // text.
                web_about_content.loadDataWithBaseURL(null, Html2WebView.html2WebView(data.getRemark()), "text/html", "utf-8", null);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
