/*
 * Wraps a list of question entries, each holding a title and a remark string. The list reference
 * is stored and returned as given. Everything is null until set.
 */
package com.hz.aoe.bean;

import java.util.List;

public class QuestionsBean {


    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    /**
     * The parameter has the same name as the field, so this. is needed. The nested setters follow
     * the same pattern.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private String Title;
        private String Remark;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
