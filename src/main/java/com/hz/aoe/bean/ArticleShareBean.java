/*
 * Wraps a single content string with one getter and one setter, and does no checks.
 */
package com.hz.aoe.bean;

public class ArticleShareBean {
    private String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
