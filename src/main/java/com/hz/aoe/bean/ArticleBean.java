/*
 * Holds one article record: an integer id, type and language id, plus a title, keyword, remark and
 * creation time as strings. The accessors read and write the fields directly without checks.
 */
package com.hz.aoe.bean;

public class ArticleBean {

    private int Id;
    private int Type;
    private String Title;
    private String Keyword;
    private String Remark;
    private int LanguageId;
    /**
     * The creation time is kept as text and never parsed, so any date handling or ordering is left
     * to callers, who must work on the string.
     */
    private String CreatedTime;

    public int getId() {
        return Id;
    }

    /**
     * Each parameter has the same name as its field, so this. is required. Without it the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setId(int Id) {
        this.Id = Id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String Keyword) {
        this.Keyword = Keyword;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getLanguageId() {
        return LanguageId;
    }

    public void setLanguageId(int LanguageId) {
        this.LanguageId = LanguageId;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(String CreatedTime) {
        this.CreatedTime = CreatedTime;
    }
}
