/*
 * Shows a list of questions, each with an optional answer, a product image and a product title,
 * and lets long question and answer texts be cut to four lines behind a toggle. bindItem fills a
 * ViewHolder from a QuestionAnswer and decides an expand state from the text's line count. That
 * state is stored on the question or answer object itself, so it survives row recycling.
 * applyExpand turns the state into a line limit and a shown or hidden toggle. Pre-draw listeners,
 * added in the holder's constructor and in bindItem, recount lines once a layout exists, and the
 * toggle handlers flip between collapsed and expanded.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.QuestionAnswer;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.fragment.MyQAFragment;

public class MyQAAdapter extends BaseListAdapter {

    /**
     * Handed to every holder on bind; the image and title handlers cast it to MyQAFragment, so it
     * must be one or be null.
     */
    public ViewHolder.ClickListener listener;

    @Override
    public void bindItem(BaseViewHolder2 baseHolder, Object item) {
        // The item must be a QuestionAnswer whose team detail is not null; the holder keeps it so
        // that its click handlers and pre-draw listeners can update the item's expand state.
        QuestionAnswer qa = (QuestionAnswer) item;
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.answer = qa;
        holder.listener = listener;

        Team.DataEntity detail = qa.getTeamDetail();
        DeepLinkUtils.loadImageWithRetry(holder.sdvImage, detail.getImage1());
        holder.tvTitle.setText(detail.getProduct());

        // For an item that has not been measured yet, the line limit is lifted before setText, so
        // the count below sees every line and not a limit left over from the item this recycled
        // row showed before.
        if (holder.answer.getExpand() == 0) {
            holder.tvQuestion.setMaxLines(Integer.MAX_VALUE);
        }
        holder.tvQuestion.setText(qa.getQuestion());
        // The count is read straight after setText, so it depends on the layout the view has at
        // that moment; a fresh holder's pre-draw listener recounts later. Example: a question
        // wrapping to 6 lines gets state 1 (collapsed, toggle shown), and one of 3 lines gets -1.
        if (holder.answer.getExpand() == 0) {
            // 尚未计算：根据当前行数决定是否显示“show more”
            if (holder.tvQuestion.getLineCount() > 4) {
                // 展示“show more”
                holder.answer.setExpand(1);
            } else {
                // 不展示“show more”
                holder.answer.setExpand(-1);
            }
        }
        // A state of 1, 2 or -1 kept from an earlier bind is applied as it is, so an item the user
        // expanded stays expanded after scrolling back.
        holder.applyExpand(holder.answer.getExpand(), holder.tvQuestion, holder.tvQuestionMore);

        holder.tvQuestionTime.setText(qa.getCreateUser() + " - " + qa.getCreateDate());

        // A null answer sends the row to the else branch, which hides the whole answer block,
        // toggle included.
        QuestionAnswer.Answer answer = qa.getAnswerList();
        if (answer != null) {
            if (answer.getExpand() == 0) {
                holder.tvAnswer.setMaxLines(Integer.MAX_VALUE);
            }
            holder.tvAnswer.setText(answer.getAnswer());
            if (answer.getExpand() == 0) {
                // A row whose answer view was gone has no text layout yet, so the lines are
                // counted after the next layout, while this row is still the bound one.
                holder.tvAnswer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        holder.tvAnswer.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The listener removes itself first so it runs only once. The identity
                        // check skips the recount if the row was rebound to another item before
                        // this draw. The state check keeps a value already set, for example by the
                        // constructor's listener.
                        if (holder.answer == qa && answer.getExpand() == 0) {
                            // 尚未计算：根据布局后的行数决定是否显示“show more”
                            if (holder.tvAnswer.getLineCount() > 4) {
                                // 展示“show more”
                                answer.setExpand(1);
                            } else {
                                // 不展示“show more”
                                answer.setExpand(-1);
                            }
                            holder.applyExpand(answer.getExpand(), holder.tvAnswer, holder.tvAnswerMore);
                        }
                        // Returning true lets this draw go ahead with the line limit just applied.
                        return true;
                    }
                });
            }
            // While the state is still 0, applyExpand changes nothing, so the toggle keeps the
            // visibility it had until the listener above sets it.
            holder.applyExpand(answer.getExpand(), holder.tvAnswer, holder.tvAnswerMore);

            holder.tvAnswerTime.setText(answer.getCreateUser() + " - " + answer.getCreateDate());

            // Visibility is set on every bind because a recycled row may come from an item without
            // an answer; the toggle's visibility is left to applyExpand.
            holder.tvAnswerIc.setVisibility(View.VISIBLE);
            holder.tvAnswer.setVisibility(View.VISIBLE);
            holder.tvAnswerTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvAnswerIc.setVisibility(View.GONE);
            holder.tvAnswer.setVisibility(View.GONE);
            holder.tvAnswerMore.setVisibility(View.GONE);
            holder.tvAnswerTime.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public static class ViewHolder extends BaseViewHolder2 {

        /**
         * Item currently bound to this holder; it is replaced on each bind and read by the
         * listeners and click handlers.
         */
        public QuestionAnswer answer;
        public ClickListener listener;

        /**
         * Declares no methods; it only gives the listener field a type.
         */
        public interface ClickListener {
        }

        @BindView(R.id.tv_question)
        public TextView tvQuestion;
        @BindView(R.id.tv_question_more)
        public TextView tvQuestionMore;
        @BindView(R.id.tv_question_time)
        public TextView tvQuestionTime;

        @BindView(R.id.tv_answer_ic)
        public TextView tvAnswerIc;
        @BindView(R.id.tv_answer)
        public TextView tvAnswer;
        @BindView(R.id.tv_answer_more)
        public TextView tvAnswerMore;
        @BindView(R.id.tv_answer_time)
        public TextView tvAnswerTime;

        @BindView(R.id.sdv_image)
        public SimpleDraweeView sdvImage;
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        /**
         * Both pre-draw listeners run only on the first pre-draw after creation, not on every
         * bind. They overwrite any stored state with 1 or -1, but keep an item the user expanded
         * (2).
         */
        public ViewHolder(ViewGroup parent) {
            // The listeners below use tvQuestion and tvAnswer, so these fields must already be
            // bound when super returns.
            super(parent, R.layout.item_my_qa);

            // 布局完成后、绘制前根据问题文本框的行数更新展开状态
            tvQuestion.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tvQuestion.getViewTreeObserver().removeOnPreDrawListener(this);
                    // This listener reads answer, so it relies on bindItem having set the item
                    // before the first draw. More than four lines gives state 1, unless the user
                    // already expanded the item (state 2); four or fewer lines gives -1.
                    if (tvQuestion.getLineCount() > 4) {
                        // 展示“show more”
                        if (answer.getExpand() != 2) {
                            answer.setExpand(1);
                        }
                    } else {
                        // 不展示“show more”
                        answer.setExpand(-1);
                    }
                    applyExpand(answer.getExpand(), tvQuestion, tvQuestionMore);
                    return true;
                }
            });

            // 布局完成后、绘制前根据回答文本框的行数更新展开状态
            tvAnswer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tvAnswer.getViewTreeObserver().removeOnPreDrawListener(this);
                    // For an item without an answer, the answer block stays hidden and nothing is
                    // recounted.
                    QuestionAnswer.Answer answerx = answer.getAnswerList();
                    if (answerx == null) {
                        return true;
                    }
                    if (tvAnswer.getLineCount() > 4) {
                        // 展示“show more”
                        if (answerx.getExpand() != 2) {
                            answerx.setExpand(1);
                        }
                    } else {
                        // 不展示“show more”
                        answerx.setExpand(-1);
                    }
                    applyExpand(answerx.getExpand(), tvAnswer, tvAnswerMore);
                    return true;
                }
            });
        }

        // 展开状态：0 未计算，1 已收起（可展开），2 已展开，-1 不可展开
        public final void applyExpand(int expand, TextView tvTxt, TextView tvMore) {
            // Example: a 7-line text in state 1 is cut to 4 lines with the show-more label, and in
            // state 2 it shows all 7 lines with the fewer label. The limit of 5 for -1 is above
            // the four-line threshold, so text judged not expandable is never cut. State 0, or any
            // other value, leaves both views untouched.
            switch (expand) {
                case 1:
                    // 收起提示
                    tvTxt.setMaxLines(4);
                    tvMore.setText(R.string.expand_show_more);
                    tvMore.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // 展开提示
                    tvTxt.setMaxLines(Integer.MAX_VALUE);
                    tvMore.setText(R.string.expand_fewer);
                    tvMore.setVisibility(View.VISIBLE);
                    break;
                case -1:
                    // 不可展开
                    tvTxt.setMaxLines(5);
                    tvMore.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        @OnClick(R.id.tv_question_more)
        public void onTvQuestionMoreClicked() {
            // Only states 1 and 2 swap; any other state is kept and simply reapplied.
            switch (answer.getExpand()) {
                case 1:
                    answer.setExpand(2);
                    break;
                case 2:
                    answer.setExpand(1);
                    break;
                default:
                    break;
            }
            applyExpand(answer.getExpand(), tvQuestion, tvQuestionMore);
        }

        @OnClick(R.id.tv_answer_more)
        public void onTvAnswerMoreClicked() {
            // Reached only from the answer toggle, which bindItem hides when there is no answer;
            // the handler relies on the item having an answer.
            QuestionAnswer.Answer answerx = answer.getAnswerList();
            switch (answerx.getExpand()) {
                case 1:
                    answerx.setExpand(2);
                    break;
                case 2:
                    answerx.setExpand(1);
                    break;
                default:
                    break;
            }
            applyExpand(answerx.getExpand(), tvAnswer, tvAnswerMore);
        }

        @OnClick(R.id.sdv_image)
        public void onSdvImageClicked() {
            // Both the image and the title open the product detail for this holder's item through
            // the fragment; with no listener, a tap does nothing.
            if (listener != null) {
                ((MyQAFragment) listener).openProductDetail(this, answer);
            }
        }

        @OnClick(R.id.tv_title)
        public void onTvTitleClicked() {
            if (listener != null) {
                ((MyQAFragment) listener).openProductDetail(this, answer);
            }
        }
    }
}
