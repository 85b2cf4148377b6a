/*
 * One question with its answer, author, creation date, the related Team.DataEntity and an expand
 * state. The nested Answer mirrors that shape for the reply and keeps its own expand state. Both
 * classes implement Serializable. Java serialization of a QuestionAnswer therefore also writes
 * answerList and teamDetail, so Team.DataEntity must be Serializable too, or writeObject throws
 * NotSerializableException.
 */
package com.lannenix.lannenix.bean;

import java.io.Serializable;

public class QuestionAnswer implements Serializable {

    /**
     * Holds a single Answer object, not a collection.
     */
    private Answer     answerList;
    private String     createDate;
    private String     createUser;
    private String     id;
    private String     question;
    private Team.DataEntity teamDetail;
    /**
     * An int field that starts at 0, which equals EXPAND_NO, so an item whose expand was never set
     * counts as not expandable.
     */
    private int        expand;

    /**
     * There are four expand states, valued -1, 0, 1 and 2.
     */
    public final static int EXPAND_COLLAPSE = 1;
    public final static int EXPAND_EXPAND   = 2;
    public final static int EXPAND_NO       = 0;
    public final static int EXPAND_NORMAL   = -1;

    public Answer getAnswerList() {
        return answerList;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getExpand() {
        return expand;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public Team.DataEntity getTeamDetail() {
        return teamDetail;
    }

    /**
     * Accepts any int; nothing here limits the value to the four EXPAND_ constants.
     */
    public void setExpand(int expand) {
        this.expand = expand;
    }

    /**
     * Implements Serializable so that serializing the enclosing QuestionAnswer, which holds one in
     * answerList, does not fail.
     */
    public static class Answer implements  Serializable{
        private String answer;
        private Answer answerList;
        private String createDate;
        private String createUser;
        private String id;
        private int    expand;
        private String question_id;

        public String getAnswer() {
            return answer;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public int getExpand() {
            return expand;
        }

        public String getId() {
            return id;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setExpand(int expand) {
            this.expand = expand;
        }
    }

}
