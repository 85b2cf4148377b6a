/*
 * Edits a plain-text remark of at most 300 user-perceived characters in a bottom sheet and saves
 * it with a GET request. The text-change handler strips characters that isUnsupportedChar rejects,
 * then counts grapheme clusters with a BreakIterator. It cuts the text beyond 300 and updates the
 * count label. Confirm sends non-empty text with the action update_special_remark, and
 * GiftRemarkCallback receives the reply.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseDialogFragment;
import app.ui.dialog.listener.GiftRemarkCallback;
import app.ui.dialog.listener.RemarkFocusRunnable;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.GiftRemarkBean;

import java.text.BreakIterator;
import java.util.HashMap;

public class GiftRemarkDialogFragment extends BaseDialogFragment {
    /**
     * Starting value of charCount before any text has been counted.
     */
    public static final int DEFAULT_COUNT = 0;

    public interface RemarkSaveListener {
        void onRemarkSaved(GiftRemarkDialogFragment fragment, String remark);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift_remark;
    }

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.tv_count)
    public TextView tvCount;

    /**
     * Read from the arguments; a null value gives no hint or an empty field.
     */
    public String hint;
    public String remark;
    public int charCount = DEFAULT_COUNT;
    /**
     * Created lazily on the first change that gets counted, then reused by resetting its text.
     */
    public BreakIterator charIterator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            hint = bundle.getString("hint");
            remark = bundle.getString("remark");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.AnimDownEnterExitDialog);
        }

        tvTitle.getPaint().setFakeBoldText(true);

        etRemark.setHint(hint);
        etRemark.setText(remark);
        // Focus is requested now, and RemarkFocusRunnable is posted to run after the view's
        // pending layout.
        etRemark.requestFocus();
        etRemark.post(new RemarkFocusRunnable(this));
        // Shows charCount against the 300 limit, for example "0/300" before any text is counted.
        tvCount.setText(charCount + "/300");
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        String s = etRemark.getText().toString();
        // Only zero-length text is refused; text made only of spaces counts as non-empty and is
        // sent.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast(getContext(), R.string.remark_empty_tip);
            return;
        }
        LoadingDialogFragment loading = showLoading();
        // The cast relies on getCommonParams returning a HashMap; the two added keys choose the
        // update action and carry the remark.
        HashMap<String, String> params = (HashMap<String, String>) AppUtils.getCommonParams();
        params.put("action", "update_special_remark");
        params.put("special_remark", s);
        DeepLinkUtils.sendGetWithParams("ajax_unlogin.php", params, loading,
                new GiftRemarkCallback(this, GiftRemarkBean.class));
    }

    @OnTextChanged
    public void onEtRemarkTextChanged(CharSequence s, int start, int before, int count) {
        boolean log = false;
        // One unsupported character is enough to show the toast once and switch to cleaning the
        // text.
        for (char c : s.toString().toCharArray()) {
            if (isUnsupportedChar(c)) {
                ToastUtils.showToast(getContext(), R.string.remark_support_plain_text_tip);
                log = true;
                break;
            }
        }
        if (log) {
            StringBuilder sb = new StringBuilder();
            for (char c : s.toString().toCharArray()) {
                if (!isUnsupportedChar(c)) {
                    sb.append(c);
                }
            }
            // Replacing the text notifies the text watchers again, so that pass counts the cleaned
            // text in the else branch; the cursor then moves to the end.
            etRemark.setText(sb);
            etRemark.setSelection(sb.length());
        } else {
            if (charIterator == null) {
                charIterator = BreakIterator.getCharacterInstance();
            }
            charIterator.setText(s.toString());
            charCount = 0;
            // next() returns the end of each character cluster, so the loop counts clusters and
            // stops at 300. "abc" counts 3 and ends on DONE, and empty text gives DONE at once
            // with a count of 0.
            int offset = charIterator.next();
            while (offset != BreakIterator.DONE && charCount < 300) {
                charCount++;
                offset = charIterator.next();
            }
            // An offset other than DONE means a 301st cluster exists, so previous() steps back to
            // the end of the 300th and the text is cut there; for example, 305 clusters leave 300.
            // Exactly 300 clusters end on DONE and are kept.
            if (offset != BreakIterator.DONE) {
                ToastUtils.showToast(getContext(), R.string.remark_most_tip);
                offset = charIterator.previous();
                etRemark.setText(s.subSequence(0, offset));
                etRemark.setSelection(offset);
            }
            tvCount.setText(charCount + "/300");
        }
    }

    // A character is unsupported when it lies outside every allowed plain-text range,
    // e.g. the surrogate halves that make up emoji.
    public final boolean isUnsupportedChar(char c) {
        return c != '\0'
                && c != '\t'
                && c != '\n'
                && c != '\r'
                && (c < ' ' || c > ')')
                && (c < '*' || c > '?')
                && (c < '@' || c > '\u00a8')
                && (c < '\u00af' || c > '\u203b')
                && (c < '\u203d' || c > '\u2048')
                && (c < '\u2050' || c > '\u20e2')
                && (c < '\u20e4' || c > '\u2100')
                && (c < '\u21af' || c > '\u2300')
                && (c < '\u23ff' || c > '\u24c1')
                && (c < '\u24c3' || c > '\u2500')
                && (c < '\u2800' || c > '\u2933')
                && (c < '\u2936' || c > '\u2aff')
                && (c < '\u2c00' || c > '\u3029')
                && (c < '\u3031' || c > '\u303c')
                && (c < '\u303e' || c > '\u3296')
                && (c < '\u32a0' || c > '\ud7ff')
                && (c < '\ue000' || c > '\ufe0e')
                && (c < '\ufe10' || c > '\ufffd')
                && (c < 65536 || c > 1114111);
    }
}
