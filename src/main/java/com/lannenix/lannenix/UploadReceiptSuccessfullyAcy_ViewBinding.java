/*
 * ButterKnife binding for the upload-success screen. The constructor looks up lsv and rv in the
 * given view and assigns them to the activity, failing if either id is missing or has the wrong
 * type; unbind clears them again.
 */
package com.lannenix.lannenix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.view.LoadStatusView;

import butterknife.internal.Utils;

public class UploadReceiptSuccessfullyAcy_ViewBinding implements Unbinder {
    public UploadReceiptSuccessfullyAcy target;

    public UploadReceiptSuccessfullyAcy_ViewBinding(UploadReceiptSuccessfullyAcy target, View view) {
        this.target = target;
        target.lsv = Utils.castView(Utils.findRequiredView(view, R.id.lsv, "field 'lsv'"), R.id.lsv, "field 'lsv'", LoadStatusView.class);
        target.rv = Utils.castView(Utils.findRequiredView(view, R.id.rv_recommend, "field 'rv'"), R.id.rv_recommend, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UploadReceiptSuccessfullyAcy target = this.target;
        if (target == null) {
            // Because target is nulled on the first call, a second unbind call ends up here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.lsv = null;
            target.rv = null;
        }
    }
}
