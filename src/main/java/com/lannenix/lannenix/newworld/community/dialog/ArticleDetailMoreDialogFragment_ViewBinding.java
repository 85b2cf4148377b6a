/*
 * Connects the more-actions dialog to its inflated layout by finding the two icon rows and the
 * cancel button by id and storing them on the target fragment. The cancel button gets a debouncing
 * click listener that forwards to onTvCancelClicked, so rapid repeat taps collapse into one call.
 * unbind reverses every assignment and may be called only once.
 */
package com.lannenix.lannenix.newworld.community.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ArticleDetailMoreDialogFragment_ViewBinding implements Unbinder {
    public ArticleDetailMoreDialogFragment target;

    public View viewTvCancel;

    @UiThread
    public ArticleDetailMoreDialogFragment_ViewBinding(final ArticleDetailMoreDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted field name if the layout lacks the id, so a
        // renamed view fails here at bind time.
        target.rvShare = Utils.castView(Utils.findRequiredView(source, R.id.rv_share, "field \'rvShare\'"), R.id.rv_share, "field \'rvShare\'", RecyclerView.class);
        target.rvMore = Utils.castView(Utils.findRequiredView(source, R.id.rv_more, "field \'rvMore\'"), R.id.rv_more, "field \'rvMore\'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method \'onTvCancelClicked\'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ArticleDetailMoreDialogFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvShare = null;
        target.rvMore = null;

        // Detaching the listener drops its reference to the target fragment.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
