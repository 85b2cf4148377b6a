/*
 * Measures an answer's text once, on the first pre-draw after layout, when the line count is
 * known. More than four lines marks the answer expandable (1); four or fewer marks it not
 * expandable (-1). ProductSpecAdapter.updateExpandState then applies that state to the text and
 * summary views.
 */
package app.home.adapter;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.lannenix.lannenix.bean.QuestionAnswer;

public class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ProductSpecAdapter owner;
    public final TextView textView;
    public final QuestionAnswer.Answer answer;
    public final TextView summaryView;

    public ExpandPreDrawListener(ProductSpecAdapter owner, TextView textView,
                                 QuestionAnswer.Answer answer, TextView textView2) {
        this.owner = owner;
        this.textView = textView;
        this.answer = answer;
        this.summaryView = textView2;
    }

    @Override
    public boolean onPreDraw() {
        // Removing the listener first makes the measurement run only once; without it every redraw
        // would reset the expand state.
        textView.getViewTreeObserver().removeOnPreDrawListener(this);

        if (textView.getLineCount() > 4) {
            answer.setExpand(1);
        } else {
            answer.setExpand(-1);
        }

        owner.updateExpandState(answer.getExpand(), textView, summaryView);
        // Returning true lets the current frame draw.
        return true;
    }
}
