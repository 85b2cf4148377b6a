/*
 * Connects a MyReviewDetailsActivity to the views in its layout and routes view events to its
 * handler methods. The constructor looks up each view by id, stores it in the activity's matching
 * field, and attaches click listeners or a text watcher that call back into the activity. Every
 * view that gets a listener is also kept here, so unbind can later detach the listener and clear
 * all references. Unbind works only once; a second call throws.
 */
package com.lannenix.lannenix.newworld.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

/**
 * Keeps the activity and each view that got a listener, so that unbind can detach exactly those
 * listeners.
 */
public class MyReviewDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses it to detect a second unbind call.
     */
    public MyReviewDetailsActivity target;
    public View etCommentView;
    public View sdvImageView;
    /**
     * The watcher object is kept because removeTextChangedListener needs the same instance that
     * was added.
     */
    public TextWatcher etCommentTextWatcher;
    public View ivBackView;
    public View tvSubmitView;
    public View msvView;

    /**
     * Each findRequiredView throws if the id is missing from source, and castView throws if the
     * view has the wrong type. A layout without any of these views therefore fails right here,
     * with the description string naming the field or method involved.
     */
    public MyReviewDetailsActivity_ViewBinding(final MyReviewDetailsActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llPointTip = Utils.castView(Utils.findRequiredView(source, R.id.ll_point_tip, "field 'llPointTip'"), R.id.ll_point_tip, "field 'llPointTip'", LinearLayout.class);
        target.tvPointTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_point_tip, "field 'tvPointTip'"), R.id.tv_point_tip, "field 'tvPointTip'", TextView.class);
        target.sv = Utils.castView(Utils.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'", ScrollView.class);
        // For views that also get a handler, the untyped View is kept in a field of this class
        // before the cast, so unbind can reach it without the activity.
        View sdvImage = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onSdvImageClicked'");
        target.sdvImage = Utils.castView(sdvImage, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        this.sdvImageView = sdvImage;
        // The debouncing listener drops rapid repeat taps, so a quick double tap calls
        // onSdvImageClicked only once.
        sdvImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onSdvImageClicked();
            }
        });
        target.rbProductScore = Utils.castView(Utils.findRequiredView(source, R.id.rb_product_score, "field 'rbProductScore'"), R.id.rb_product_score, "field 'rbProductScore'", RatingBar.class);
        target.tvProductScoreDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_score_des, "field 'tvProductScoreDes'"), R.id.tv_product_score_des, "field 'tvProductScoreDes'", TextView.class);
        target.llComment = Utils.castView(Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment'"), R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        View etComment = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'onEtCommentTextChanged'");
        target.etComment = Utils.castView(etComment, R.id.et_comment, "field 'etComment'", EditText.class);
        this.etCommentView = etComment;
        // Only onTextChanged forwards to the activity, passing its four arguments unchanged. The
        // before and after callbacks do nothing.
        TextWatcher textWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEtCommentTextChanged(s, start, before, count);
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
            }
        };
        this.etCommentTextWatcher = textWatcher;
        ((TextView) etComment).addTextChangedListener(textWatcher);
        target.rvPhotos = Utils.castView(Utils.findRequiredView(source, R.id.rv_photos, "field 'rvPhotos'"), R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
        target.tvCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'", TextView.class);
        View tvSubmit = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
        target.tvSubmit = Utils.castView(tvSubmit, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.tvSubmitView = tvSubmit;
        tvSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onTvSubmitClicked();
            }
        });
        View msv = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(msv, R.id.msv, "field 'msv'", MultipleStatusView.class);
        this.msvView = msv;
        msv.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onMsvClicked();
            }
        });
        // The back button is bound only for its click. The activity has no field for it, so unbind
        // clears only its listener.
        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        this.ivBackView = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The target is read into a local and then nulled, so any later unbind call hits the null
        // check and throws.
        MyReviewDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clears every view field the constructor set on the activity. The activity must not touch
        // these views after unbind.
        target.tvTitle = null;
        target.llPointTip = null;
        target.tvPointTip = null;
        target.sv = null;
        target.sdvImage = null;
        target.rbProductScore = null;
        target.tvProductScoreDes = null;
        target.llComment = null;
        target.etComment = null;
        target.rvPhotos = null;
        target.tvCount = null;
        target.tvSubmit = null;
        target.msv = null;
        // Each anonymous listener holds the activity through the captured target. Clearing the
        // listeners drops those references from the views.
        this.sdvImageView.setOnClickListener(null);
        this.sdvImageView = null;
        ((TextView) this.etCommentView).removeTextChangedListener(this.etCommentTextWatcher);
        // The watcher is removed from the EditText before both references are cleared, because the
        // removal needs the stored instance.
        this.etCommentTextWatcher = null;
        this.etCommentView = null;
        this.tvSubmitView.setOnClickListener(null);
        this.tvSubmitView = null;
        this.msvView.setOnClickListener(null);
        this.msvView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
