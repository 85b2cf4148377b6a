/*
 * Toggles a product answer between two expand states when tapped, then hands the new state to the
 * owning ProductSpecAdapter to restyle the title and content views. The state is written back onto
 * the answer object, so it persists when the row is bound again.
 */
package app.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.lannenix.lannenix.bean.QuestionAnswer;

public final class AnswerExpandClickListener implements View.OnClickListener {
    public final ProductSpecAdapter holder;
    public final QuestionAnswer.Answer answer;
    public final TextView titleView;
    public final TextView contentView;

    public AnswerExpandClickListener(ProductSpecAdapter productSpecAdapter, QuestionAnswer.Answer answer, TextView titleView, TextView contentView) {
      this.holder = productSpecAdapter;
      this.answer = answer;
      this.titleView = titleView;
      this.contentView = contentView;
    }

    @Override
    public final void onClick(View view) {
      ProductSpecAdapter productSpecAdapter = this.holder;
      // Only 1 and 2 swap. Any other value is left as it is but is still passed to
      // updateExpandState below.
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
      productSpecAdapter.updateExpandState(answer.getExpand(), titleView, contentView);
    }
  }
