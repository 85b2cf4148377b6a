/*
 * One-shot pre-draw hook that waits until contentView is laid out. It then records on the answer
 * whether the text runs past four lines (expand 1) or not (expand -1). Finally it passes that
 * state to ProductSpecAdapter.updateExpandState for the content and toggle views.
 */
package app.home.adapter;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.lannenix.lannenix.bean.QuestionAnswer;

/**
 * Marks the answer as expandable once its text is laid out with more than four lines.
 */
public class TextExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ProductSpecAdapter owner;
    public final TextView contentView;
    public final QuestionAnswer answer;
    public final TextView toggleView;

    public TextExpandPreDrawListener(ProductSpecAdapter owner, TextView contentView, QuestionAnswer answer, TextView toggleView) {
        this.owner = owner;
        this.contentView = contentView;
        this.answer = answer;
        this.toggleView = toggleView;
    }

    @Override
    public boolean onPreDraw() {
        // Removing the listener first makes the check run once per registration instead of before
        // every frame.
        contentView.getViewTreeObserver().removeOnPreDrawListener(this);
        // getLineCount is only reliable after layout, which is why the check waits for pre-draw.
        // For example, 5 lines sets 1 and 4 lines sets -1.
        if (contentView.getLineCount() > 4) {
            answer.setExpand(1);
        } else {
            answer.setExpand(-1);
        }
        owner.updateExpandState(answer.getExpand(), contentView, toggleView);
        // Returning true lets this frame draw.
        return true;
    }
}
