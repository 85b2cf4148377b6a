/*
 * Connects CommentReplyActivity's bound fields and listener methods to views inside a given root
 * view; ButterKnife.bind(activity, decorView) finds this class through its _ViewBinding naming
 * convention. The constructor looks up each required view, casts it and assigns it to the target.
 * It then forwards text changes of the reply input to target.onTextChanged and debounced clicks on
 * the reply label to target.onViewClicked. The view and watcher references kept in fields let
 * unbind detach exactly the listeners that were attached.
 */
package com.lannenix.lannenix.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;

public class CommentReplyActivity_ViewBinding implements Unbinder {
    public CommentReplyActivity target;
    public View viewReplyContent;
    public TextWatcher viewReplyContentTextWatcher;
    public View viewReply;

    public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing under source and names the field in its
        // message, so a layout lacking any of these views fails at bind time.
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_commentReplyAcy, "field 'rv'"), R.id.rv_commentReplyAcy, "field 'rv'", RecyclerView.class);
        target.v_replyInputDivider = Utils.findRequiredView(source, R.id.v_replyInputDivider_commentReplyAcy, "field 'v_replyInputDivider'");
        View view = Utils.findRequiredView(source, R.id.et_replyContent_commentReplyAcy, "field 'et_replyContent' and method 'onTextChanged'");
        target.et_replyContent = Utils.castView(view, R.id.et_replyContent_commentReplyAcy, "field 'et_replyContent'", EditText.class);
        viewReplyContent = view;
        // Only onTextChanged forwards the new text to the activity; the before and after callbacks
        // are left empty.
        viewReplyContentTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(viewReplyContentTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_reply_commentReplyAcy, "field 'tv_reply' and method 'onViewClicked'");
        target.tv_reply = Utils.castView(view, R.id.tv_reply_commentReplyAcy, "field 'tv_reply'", TextView.class);
        viewReply = view;
        // DebouncingOnClickListener ignores clicks that follow each other too quickly, so rapid
        // repeated taps do not each call onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ll_replyInputContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_replyInputContainer_commentReplyAcy, "field 'll_replyInputContainer'"), R.id.ll_replyInputContainer_commentReplyAcy, "field 'll_replyInputContainer'", LinearLayout.class);
        target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_commentReplyAcy, "field 'lsv'"), R.id.lsv_commentReplyAcy, "field 'lsv'", LoadStatusView.class);
    }

    @Override
    public void unbind() {
        CommentReplyActivity target = this.target;
        // A second unbind call finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared first; then the same watcher instance added in the constructor is
        // removed, because removeTextChangedListener matches by instance.
        target.rv = null;
        target.v_replyInputDivider = null;
        target.et_replyContent = null;
        target.tv_reply = null;
        target.ll_replyInputContainer = null;
        target.lsv = null;

        ((TextView) viewReplyContent).removeTextChangedListener(viewReplyContentTextWatcher);
        viewReplyContentTextWatcher = null;
        viewReplyContent = null;
        viewReply.setOnClickListener(null);
        viewReply = null;
    }
}
