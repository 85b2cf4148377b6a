/*
 * Binds CommunityAdapter.HeaderViewHolder by filling its ccbList banner field and routing taps on
 * the list-title area to onFlListTitleClicked. unbind clears the field and the listener, and
 * throws if it is called a second time.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lannenix.lannenix.R;

public class CommunityAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private CommunityAdapter.HeaderViewHolder target;

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View flListTitleView;

    public CommunityAdapter$HeaderViewHolder_ViewBinding(final CommunityAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Looks up the banner and checks its type in one step; it throws if the view is missing or
        // is not a ConvenientBanner.
        target.ccbList = Utils.findRequiredViewAsType(source, R.id.ccb_list, "field 'ccbList'", ConvenientBanner.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fl_list_title, "method 'onFlListTitleClicked'");
        flListTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlListTitleClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommunityAdapter.HeaderViewHolder target = this.target;
        // Guards against a double unbind, since target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ccbList = null;

        flListTitleView.setOnClickListener(null);
        flListTitleView = null;
    }
}
