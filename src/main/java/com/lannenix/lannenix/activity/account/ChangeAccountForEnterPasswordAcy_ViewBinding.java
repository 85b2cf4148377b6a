/*
 * Binds the password screen's views to its fields and connects the next button to onViewClicked;
 * unbind undoes both. Each lookup fails at once if its id is missing from the layout.
 */
package com.lannenix.lannenix.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.EditTextPlus;
import com.lannenix.lannenix.view.TextViewPlus;

public class ChangeAccountForEnterPasswordAcy_ViewBinding implements Unbinder {

    public ChangeAccountForEnterPasswordAcy target;
    public View confirmView;

    public ChangeAccountForEnterPasswordAcy_ViewBinding(ChangeAccountForEnterPasswordAcy target, View source) {
        this.target = target;

        target.tvp_tip = Utils.castView(Utils.findRequiredView(source, R.id.tvp_tip_changeAccountForEnterPasswordAcy, "field 'tvp_tip'"), R.id.tvp_tip_changeAccountForEnterPasswordAcy, "field 'tvp_tip'", TextViewPlus.class);
        target.tv_account = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_changeAccountForEnterPasswordAcy, "field 'tv_account'"), R.id.tv_account_changeAccountForEnterPasswordAcy, "field 'tv_account'", TextView.class);
        target.et_password = Utils.castView(Utils.findRequiredView(source, R.id.etp_password_changeAccountForEnterPasswordAcy, "field 'et_password'"), R.id.etp_password_changeAccountForEnterPasswordAcy, "field 'et_password'", EditTextPlus.class);
        target.ctb_title = Utils.castView(Utils.findRequiredView(source, R.id.ctb_title_changeAccountForEnterPasswordAcy, "field 'ctb_title'"), R.id.ctb_title_changeAccountForEnterPasswordAcy, "field 'ctb_title'", CommonTitleBar.class);
        // The divider field is a plain View, so no cast is needed.
        target.v_accountDivider = Utils.findRequiredView(source, R.id.v_accountDivider_changeAccountForEnterPasswordAcy, "field 'v_accountDivider'");
        View confirm;
        // The next button has no field. Only the click handler is attached, and confirmView keeps
        // the view so that unbind can detach the listener.
        this.confirmView = confirm = Utils.findRequiredView(source, R.id.tv_next_changeAccountForEnterPasswordAcy, "method 'onViewClicked'");
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // onViewClicked takes no argument, so the tapped view is discarded.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeAccountForEnterPasswordAcy target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvp_tip = null;
        target.tv_account = null;
        target.et_password = null;
        target.ctb_title = null;
        target.v_accountDivider = null;
        // Detaches the listener before dropping the view reference.
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
