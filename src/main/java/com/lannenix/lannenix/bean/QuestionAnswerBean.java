/*
 * One page of questions, with answered and unanswered totals and the page count.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class QuestionAnswerBean extends Basic {
    /**
     * Both totals are Strings, so they must be parsed before being compared or added.
     */
    private String answeredTotal;
    private List<QuestionAnswer> list;
    private String notAnswerTotal;
    private int    totalPage;

    public String getAnsweredTotal() {
        return answeredTotal;
    }

    public List<QuestionAnswer> getList() {
        return list;
    }

    public String getNotAnswerTotal() {
        return notAnswerTotal;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
