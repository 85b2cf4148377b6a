/*
 * Binds the success screen's title bar and sends taps on the toolbar back button and the continue
 * button to onViewClicked. unbind clears the field and both listeners. Every lookup throws at once
 * if its id is missing from the layout.
 */
package com.lannenix.lannenix.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.CommonTitleBar;

public class ChangeAccountSuccessfullyAcy_ViewBinding implements Unbinder {

    public ChangeAccountSuccessfullyAcy target;
    public View backView;
    public View continueView;

    public ChangeAccountSuccessfullyAcy_ViewBinding(ChangeAccountSuccessfullyAcy target, View source) {
        this.target = target;

        target.ctb_title = Utils.castView(Utils.findRequiredView(source, R.id.ctb_title_changeAccountSuccessfullyAcy, "field 'ctb_title'"), R.id.ctb_title_changeAccountSuccessfullyAcy, "field 'ctb_title'", CommonTitleBar.class);
        View back;
        // The back button's id is not specific to this screen, but it must still be present in
        // this layout, or the required lookup throws.
        this.backView = back = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onViewClicked'");
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The local variable back is reused for the continue button. Only continueView and the
        // listener attached below tie it to that view.
        this.continueView = back = Utils.findRequiredView(source, R.id.tv_continueShopping_changeAccountSuccessfullyAcy, "method 'onViewClicked'");
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeAccountSuccessfullyAcy target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ctb_title = null;
        // Both listeners are detached before the view references are dropped, so neither button
        // keeps calling into the activity.
        backView.setOnClickListener(null);
        backView = null;
        continueView.setOnClickListener(null);
        continueView = null;
    }
}
