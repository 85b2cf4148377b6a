/*
 * Finds the required tv_title view in a fan-list section header and stores it on
 * MyFanAdapter.TitleViewHolder; unbind clears that field and throws if it is called again.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class MyFanAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    public MyFanAdapter.TitleViewHolder target;

    public MyFanAdapter$TitleViewHolder_ViewBinding(MyFanAdapter.TitleViewHolder target, View view) {
        this.target = target;

        View view2;
        view2 = Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = Utils.castView(view2, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling target first makes a repeated unbind throw "Bindings already cleared."
        MyFanAdapter.TitleViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
    }
}
