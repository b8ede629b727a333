/*
 * Fetches an article by keyword, with the article type fixed at 0, and passes the result to the
 * caller's callback through an ApiSubscriber built on the presenter's context.
 */
package com.hz.aoe.app.my.presenter;

import android.content.Context;

import com.hz.aoe.base.BasePresenter;
import com.hz.aoe.bean.ArticleBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.GetArticleRequest;
import com.hz.aoe.net.RxApiService;

public class AboutPresenter extends BasePresenter {
    public AboutPresenter(Context context) {
        super(context);
    }
    public void getArticle(String keyword, HttpResultCallback<ArticleBean> httpResultCallback){
        GetArticleRequest request = new GetArticleRequest();
        request.setArticleType(0);
        request.setKeyword(keyword);
        RxApiService.GetArticle(request,new ApiSubscriber<>(getContext(),httpResultCallback));
    }
}
