/*
 * Shows a question and its answer in one list row, each clamped to four lines with a toggle label
 * when it runs longer. The expand state is kept on the data objects, on QuestionAnswer for the
 * question and on its Answer for the answer, so it survives holder recycling. bindItem measures
 * text that has not been measured yet and applies the state, and each holder's pre-draw listeners
 * correct that measurement once layout is real. The click handlers flip between collapsed and
 * expanded, and all of these paths go through applyExpandState.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.ui.base.BaseListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.QuestionAnswer;

public class ProductQAAdapter extends BaseListAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * The holder's answer field is set before anything else, because the pre-draw listeners read
     * it at the holder's first draw.
     */
    @Override
    public void bindItem(BaseViewHolder2 h, Object i) {
        QuestionAnswer questionAnswer = (QuestionAnswer) i;
        ViewHolder holder = (ViewHolder) h;
        holder.answer = questionAnswer;

        // For unmeasured text, this lifts the line limit left by an earlier item in this recycled
        // holder, so the line count below is not capped by it.
        if (questionAnswer.getExpand() == 0) {
            holder.tvQuestion.setMaxLines(Integer.MAX_VALUE);
        }
        holder.tvQuestion.setText(questionAnswer.getQuestion());
        if (holder.answer.getExpand() == 0) {
            // Example: text that lays out in 6 lines becomes SHRINK and shows 4 lines with the
            // label, while 3 lines becomes CAN_NOT_EXPAND with the label hidden.
            if (holder.tvQuestion.getLineCount() > 4) {
                holder.answer.setExpand(ViewHolder.EXPAND_STATE_SHRINK);
            } else {
                holder.answer.setExpand(ViewHolder.EXPAND_STATE_CAN_NOT_EXPAND);
            }
        }
        // A state that is already stored, including one the user chose, is reapplied without
        // measuring again.
        holder.applyExpandState(holder.answer.getExpand(), holder.tvQuestion, holder.tvQuestionMore);
        holder.tvQuestionTime.setText(questionAnswer.getCreateUser() + " - " + questionAnswer.getCreateDate());

        // The answer side repeats the question's steps against the single Answer object. A null
        // Answer would throw at getExpand.
        QuestionAnswer.Answer answer = questionAnswer.getAnswerList();
        if (answer.getExpand() == 0) {
            holder.tvAnswer.setMaxLines(Integer.MAX_VALUE);
        }
        holder.tvAnswer.setText(answer.getAnswer());
        if (answer.getExpand() == 0) {
            if (holder.tvAnswer.getLineCount() > 4) {
                answer.setExpand(ViewHolder.EXPAND_STATE_SHRINK);
            } else {
                answer.setExpand(ViewHolder.EXPAND_STATE_CAN_NOT_EXPAND);
            }
        }
        holder.applyExpandState(answer.getExpand(), holder.tvAnswer, holder.tvAnswerMore);
        holder.tvAnswerTime.setText(answer.getCreateUser() + " - " + answer.getCreateDate());
    }

    public static class ViewHolder extends BaseViewHolder2 {

        /**
         * Holds the whole QuestionAnswer. The answer's own state is reached through getAnswerList.
         */
        public QuestionAnswer answer;

        @BindView(R.id.tv_question)
        public TextView tvQuestion;
        @BindView(R.id.tv_question_more)
        public TextView tvQuestionMore;
        @BindView(R.id.tv_question_time)
        public TextView tvQuestionTime;
        @BindView(R.id.tv_answer)
        public TextView tvAnswer;
        @BindView(R.id.tv_answer_more)
        public TextView tvAnswerMore;
        @BindView(R.id.tv_answer_time)
        public TextView tvAnswerTime;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_product_answer);
            // Runs once, just before the first draw, when the line count matches the laid-out
            // text. It overwrites whatever bindItem derived, but keeps a state the user expanded.
            // Returning true lets that draw go ahead.
            tvQuestion.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The removal comes first, so items bound to this holder later rely only on
                    // the measurement in bindItem.
                    tvQuestion.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (tvQuestion.getLineCount() > 4) {
                        if (answer.getExpand() != ViewHolder.EXPAND_STATE_EXPAND) {
                            answer.setExpand(ViewHolder.EXPAND_STATE_SHRINK);
                        }
                    } else {
                        // Text of four lines or fewer is set to CAN_NOT_EXPAND even if it was
                        // EXPAND, which hides the label.
                        answer.setExpand(ViewHolder.EXPAND_STATE_CAN_NOT_EXPAND);
                    }
                    applyExpandState(answer.getExpand(), tvQuestion, tvQuestionMore);
                    return true;
                }
            });
            tvAnswer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tvAnswer.getViewTreeObserver().removeOnPreDrawListener(this);
                    // This local shadows the holder field, so below, answer is the Answer rather
                    // than the QuestionAnswer.
                    final QuestionAnswer.Answer answer = ViewHolder.this.answer.getAnswerList();
                    if (tvAnswer.getLineCount() > 4) {
                        if (answer.getExpand() != ViewHolder.EXPAND_STATE_EXPAND) {
                            answer.setExpand(ViewHolder.EXPAND_STATE_SHRINK);
                        }
                    } else {
                        answer.setExpand(ViewHolder.EXPAND_STATE_CAN_NOT_EXPAND);
                    }
                    applyExpandState(answer.getExpand(), tvAnswer, tvAnswerMore);
                    return true;
                }
            });
        }

        /**
         * Toggles between SHRINK and EXPAND and leaves CAN_NOT_EXPAND and 0 unchanged, then
         * reapplies the state to the views.
         */
        @OnClick(R.id.tv_question_more)
        public void onTvQuestionMoreClicked() {
            switch (answer.getExpand()) {
                case EXPAND_STATE_SHRINK:
                    answer.setExpand(ViewHolder.EXPAND_STATE_EXPAND);
                    break;
                case EXPAND_STATE_EXPAND:
                    answer.setExpand(ViewHolder.EXPAND_STATE_SHRINK);
                    break;
            }
            applyExpandState(answer.getExpand(), tvQuestion, tvQuestionMore);
        }

        @OnClick(R.id.tv_answer_more)
        public void onTvAnswerMoreClicked() {
            // The same toggle, applied to the Answer's own state, independent of the question's
            // state.
            final QuestionAnswer.Answer answer = this.answer.getAnswerList();
            switch (answer.getExpand()) {
                case EXPAND_STATE_SHRINK:
                    answer.setExpand(ViewHolder.EXPAND_STATE_EXPAND);
                    break;
                case EXPAND_STATE_EXPAND:
                    answer.setExpand(ViewHolder.EXPAND_STATE_SHRINK);
                    break;
            }
            applyExpandState(answer.getExpand(), tvAnswer, tvAnswerMore);
        }

        /**
         * Maps a state to a line limit and a label. SHRINK gives 4 lines and the show-more text,
         * EXPAND removes the limit and shows the fewer text, and CAN_NOT_EXPAND gives 5 lines with
         * the label gone. Any other value, such as 0, matches no case and leaves both views as
         * they were.
         */
        public final void applyExpandState(int expand, TextView tv, TextView more) {
            switch (expand) {
                case EXPAND_STATE_SHRINK:
                    tv.setMaxLines(4);
                    more.setText(R.string.expand_show_more);
                    more.setVisibility(View.VISIBLE);
                    break;
                case EXPAND_STATE_EXPAND:
                    tv.setMaxLines(Integer.MAX_VALUE);
                    more.setText(R.string.expand_fewer);
                    more.setVisibility(View.VISIBLE);
                    break;
                case EXPAND_STATE_CAN_NOT_EXPAND:
                    tv.setMaxLines(5);
                    more.setVisibility(View.GONE);
                    break;
            }
        }

        // An expand value of 0 means the state has not been measured yet.
        private static final int EXPAND_STATE_SHRINK = 1;
        private static final int EXPAND_STATE_EXPAND = 2;
        /**
         * Set for text of four lines or fewer. The click handlers never change it.
         */
        private static final int EXPAND_STATE_CAN_NOT_EXPAND = -1;
    }
}
