/*
 * Connects the row views of a question-and-answer item to a MyQAAdapter.ViewHolder. The
 * constructor looks up nine views by id in source, casts each one to its field type and stores it
 * on the holder. It also attaches debounced click listeners to four of those views, and each
 * listener forwards to a handler on the holder. The four clickable views are kept in this object's
 * own fields so that unbind, which may run only once, can detach their listeners and drop every
 * reference to the holder.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyQAAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that the views are written into; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  public MyQAAdapter.ViewHolder target;

  public View questionMoreView;

  public View answerMoreView;

  public View imageView;

  public View titleView;

  /**
   * Each findRequiredView fails when the id is absent from source, and the quoted description
   * names the field and any method in the error; castView fails in the same way when the view is
   * not of the given class.
   */
  public MyQAAdapter$ViewHolder_ViewBinding(final MyQAAdapter.ViewHolder target, View source) {this.target = target;

    target.tvQuestion = Utils.castView(Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'"), R.id.tv_question, "field 'tvQuestion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_question_more, "field 'tvQuestionMore' and method 'onTvQuestionMoreClicked'");
    target.tvQuestionMore = Utils.castView(view, R.id.tv_question_more, "field 'tvQuestionMore'", TextView.class);
    questionMoreView = view;
    // The anonymous listener calls the final target parameter, not the field, so it keeps the
    // holder reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvQuestionMoreClicked();
      }
    });
    target.tvQuestionTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_question_time, "field 'tvQuestionTime'"), R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
    target.tvAnswerIc = Utils.castView(Utils.findRequiredView(source, R.id.tv_answer_ic, "field 'tvAnswerIc'"), R.id.tv_answer_ic, "field 'tvAnswerIc'", TextView.class);
    target.tvAnswer = Utils.castView(Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'"), R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_more, "field 'tvAnswerMore' and method 'onTvAnswerMoreClicked'");
    target.tvAnswerMore = Utils.castView(view, R.id.tv_answer_more, "field 'tvAnswerMore'", TextView.class);
    answerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAnswerMoreClicked();
      }
    });
    target.tvAnswerTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_answer_time, "field 'tvAnswerTime'"), R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onSdvImageClicked'");
    target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSdvImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onTvTitleClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvTitleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyQAAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the views twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvQuestion = null;
    target.tvQuestionMore = null;
    target.tvQuestionTime = null;
    target.tvAnswerIc = null;
    target.tvAnswer = null;
    target.tvAnswerMore = null;
    target.tvAnswerTime = null;
    target.sdvImage = null;
    target.tvTitle = null;

    // The listeners are cleared because each one still refers to the holder through the captured
    // parameter; nulling only the fields would leave that link in place.
    questionMoreView.setOnClickListener(null);
    questionMoreView = null;
    answerMoreView.setOnClickListener(null);
    answerMoreView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
