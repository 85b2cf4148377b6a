/*
 * Reads the id from the arguments in onCreate and puts it in the text view once the layout exists.
 * The copy button puts the id on the clipboard as plain text, shows a toast and closes the dialog.
 * The close icon only dismisses.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.ui.base.BaseDialogFragment;
import app.ui.toast.ToastUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;

/**
 * Shows a shop's LINE id, passed in the arguments under "line_id", and copies it to the clipboard.
 */
public class CopyLineDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_line_id)
    public TextView tvLineID;

    /**
     * Stays null when the fragment has no arguments or no "line_id" entry.
     */
    public String lineId;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_copy_line;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            lineId = bundle.getString("line_id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onCreateView, so the layout given by getLayoutId is in place
        // here, while in onCreate it is not yet.
        tvLineID.setText(lineId);
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.tv_copy_line_id)
    public void onCopyLineIDClick() {
        // getContext is null once the fragment is detached; the click then does nothing.
        Context context = getContext();
        if (context != null) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                // The clip label is null; only the text is used. If the clipboard service is
                // missing, no toast shows and the dialog stays open.
                cm.setPrimaryClip(ClipData.newPlainText(null, lineId));
                ToastUtils.showToast(context, R.string.toast_copy_line_id_successful);
                dismiss();
            }
        }
    }
}
