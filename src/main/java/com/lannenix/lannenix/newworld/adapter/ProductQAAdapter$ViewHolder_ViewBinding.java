/*
 * Connects a ProductQAAdapter.ViewHolder to the views of its item layout, and later disconnects
 * it. The constructor finds each required view by id under source, casts it to TextView and writes
 * it into the holder's fields. The two "more" views also get click listeners that call the
 * holder's toggle handlers, and this class keeps them so unbind can remove those listeners. unbind
 * works once: it clears the holder fields and listeners, and a second call throws.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductQAAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  public ProductQAAdapter.ViewHolder target;

  public View questionMoreView;

  public View answerMoreView;

  public ProductQAAdapter$ViewHolder_ViewBinding(final ProductQAAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from source,
    // and castView throws if the view is not a TextView, so a layout mismatch shows up as soon as
    // the holder is built.
    target.tvQuestion = Utils.castView(Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'"), R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_question_more, "field 'tvQuestionMore' and method 'onTvQuestionMoreClicked'");
    target.tvQuestionMore = Utils.castView(view, R.id.tv_question_more, "field 'tvQuestionMore'", TextView.class);
    questionMoreView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap toggles the state only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvQuestionMoreClicked();
      }
    });
    target.tvQuestionTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_question_time, "field 'tvQuestionTime'"), R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
    target.tvAnswer = Utils.castView(Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'"), R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_more, "field 'tvAnswerMore' and method 'onTvAnswerMoreClicked'");
    target.tvAnswerMore = Utils.castView(view, R.id.tv_answer_more, "field 'tvAnswerMore'", TextView.class);
    answerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvAnswerMoreClicked();
      }
    });
    target.tvAnswerTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_answer_time, "field 'tvAnswerTime'"), R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductQAAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvQuestionMore = null;
    target.tvQuestionTime = null;
    target.tvAnswer = null;
    target.tvAnswerMore = null;
    target.tvAnswerTime = null;

    // Clearing the listeners drops the anonymous classes that reference the holder, so the views
    // no longer reach it after unbind.
    questionMoreView.setOnClickListener(null);
    questionMoreView = null;
    answerMoreView.setOnClickListener(null);
    answerMoreView = null;
  }
}
