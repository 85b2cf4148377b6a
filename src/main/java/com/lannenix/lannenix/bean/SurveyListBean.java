/*
 * Paged list model: extends Basic with a total page count, a list of Article items and two IdName
 * lists, cates and sorts.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class SurveyListBean extends Basic {

    private int totalPage;
    private List<Article> list;
    private List<IdName> cates;
    private List<IdName> sorts;

    public List<IdName> getCates() {
        return cates;
    }

    public List<Article> getList() {
        return list;
    }

    public List<IdName> getSorts() {
        return sorts;
    }

    public int getTotalPage() {
        return totalPage;
    }

}
