/*
 * Binds the product-list dialog's title text and list to the target fragment by id and wires the
 * close icon to onIvCloseClicked through a debouncing listener that ignores rapid repeat taps.
 * unbind clears the fields, removes the listener and throws if called a second time.
 */
package com.lannenix.lannenix.newworld.community.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ArticleDetailProductDialogFragment_ViewBinding implements Unbinder {
    public ArticleDetailProductDialogFragment target;

    public View viewIvClose;

    @UiThread
    public ArticleDetailProductDialogFragment_ViewBinding(final ArticleDetailProductDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field name if the id is missing from the layout or
        // the view has the wrong type.
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'", TextView.class);
        target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field \'rv\'"), R.id.rv, "field \'rv\'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method \'onIvCloseClicked\'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ArticleDetailProductDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rv = null;

        // Removing the listener drops its reference to the target so the fragment is not held
        // after unbinding.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
