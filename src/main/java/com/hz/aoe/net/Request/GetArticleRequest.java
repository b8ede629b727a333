/*
 * ArticleType is always sent, as "0" when it is not set. Keyword is sent only when it is not null.
 */
package com.hz.aoe.net.Request;

/**
 * An article by keyword.
 */
public class GetArticleRequest extends BaseRequest {
    private int ArticleType;
    private String Keyword;

    public void setArticleType(int articleType) {
        ArticleType = articleType;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }
}
