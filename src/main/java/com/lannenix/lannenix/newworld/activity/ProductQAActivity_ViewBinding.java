/*
 * Connects a ProductQAActivity to its layout views and forwards events to its handler methods. The
 * constructor fills the activity's view fields, adds a text watcher on the question field, and
 * adds debouncing click listeners to four views. Every view that gets a listener is kept, so
 * unbind can detach that listener after clearing the activity's fields. The watcher calls
 * etQuestionAfterTextChanged, which is what enables or disables Send as the user types. A second
 * unbind call throws.
 */
package com.lannenix.lannenix.newworld.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the activity, the watcher instance, and each view with a listener, so unbind can remove
 * them.
 */
public class ProductQAActivity_ViewBinding implements Unbinder {
    public ProductQAActivity target;
    public View tvMyQaView;
    public View etQuestionView;
    public TextWatcher etQuestionTextWatcher;
    public View ivBackView;
    public View msvView;
    public View tvSendView;

    /**
     * Any missing id or wrong type makes findRequiredView or castView throw here, naming the field
     * or method in the message.
     */
    public ProductQAActivity_ViewBinding(final ProductQAActivity target, View source) {
        this.target = target;
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        View etQuestion = Utils.findRequiredView(source, R.id.et_question, "field 'etQuestion' and method 'etQuestionAfterTextChanged'");
        target.etQuestion = Utils.castView(etQuestion, R.id.et_question, "field 'etQuestion'", EditText.class);
        this.etQuestionView = etQuestion;
        // Only afterTextChanged forwards, passing the Editable. The other two callbacks do
        // nothing.
        TextWatcher textWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                target.etQuestionAfterTextChanged(s);
            }
        };
        // The same watcher object is kept because removing it later requires the instance that was
        // added.
        this.etQuestionTextWatcher = textWatcher;
        ((TextView) etQuestion).addTextChangedListener(textWatcher);
        View tvSend = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
        target.tvSend = Utils.castView(tvSend, R.id.tv_send, "field 'tvSend'", TextView.class);
        this.tvSendView = tvSend;
        // Debouncing drops rapid repeat taps, so one quick double tap on Send calls
        // onTvSendClicked once.
        tvSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onTvSendClicked();
            }
        });
        // Clicks on msv go to onMsvClicked, which reloads only when the status is 1.
        View msv = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        target.msv = Utils.castView(msv, R.id.msv, "field 'msv'", MultipleStatusView.class);
        this.msvView = msv;
        msv.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onMsvClicked();
            }
        });
        // The back and my-Q&A views are bound for clicks only, with no activity field. Unbind only
        // clears their listeners.
        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        this.ivBackView = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
        View tvMyQa = Utils.findRequiredView(source, R.id.tv_my_qa, "method 'onTvMyQaClicked'");
        this.tvMyQaView = tvMyQa;
        tvMyQa.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onTvMyQaClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Reading target into a local and then nulling the field makes a second unbind throw
        // instead of acting twice.
        ProductQAActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clears the five view fields the constructor set on the activity.
        target.rv = null;
        target.srl = null;
        target.etQuestion = null;
        target.tvSend = null;
        target.msv = null;
        ((TextView) this.etQuestionView).removeTextChangedListener(this.etQuestionTextWatcher);
        // The watcher reference is cleared only after the stored instance has been removed from
        // the EditText.
        this.etQuestionTextWatcher = null;
        this.etQuestionView = null;
        // Clearing the listeners drops each anonymous listener's captured reference to the
        // activity.
        this.tvSendView.setOnClickListener(null);
        this.tvSendView = null;
        this.msvView.setOnClickListener(null);
        this.msvView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvMyQaView.setOnClickListener(null);
        this.tvMyQaView = null;
    }
}
