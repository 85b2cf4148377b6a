/*
 * Toggles one question's expand state and redraws its question and answer views through the owning
 * adapter.
 */
package app.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.lannenix.lannenix.bean.QuestionAnswer;

public final class QuestionExpandClickListener implements android.view.View.OnClickListener {
  public final ProductSpecAdapter owner;
  public final QuestionAnswer questionAnswer;
  public final TextView questionView;
  public final TextView answerView;
  @Override
  public final void onClick(View v) {
    int expand = questionAnswer.getExpand();
    // State 1 becomes 2 and state 2 becomes 1. Any other value is left as it is, but
    // updateExpandState still runs with it, so the views are refreshed either way.
    switch (expand) {
      case 1:
        questionAnswer.setExpand(2);
        break;
      case 2:
        questionAnswer.setExpand(1);
        break;
      default:
        break;
    }
    owner.updateExpandState(questionAnswer.getExpand(), questionView, this.answerView);
  }

  public QuestionExpandClickListener(ProductSpecAdapter owner, QuestionAnswer questionAnswer,
      TextView questionView, TextView answerView) {
    this.owner = owner;
    this.questionAnswer = questionAnswer;
    this.questionView = questionView;
    this.answerView = answerView;
  }
}
