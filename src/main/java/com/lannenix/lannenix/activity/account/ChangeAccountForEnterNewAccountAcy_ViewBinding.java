/*
 * Wires the new-account screen's views into its fields and routes taps on the code and confirm
 * buttons to onViewClicked. The constructor looks up each view by id in the source hierarchy and
 * casts it to the field's type, failing at once if the layout lacks one. unbind reverses all of
 * this. The two clicked views are kept in getCodeView and confirmView so that their listeners can
 * be removed later.
 */
package com.lannenix.lannenix.activity.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.EditTextPlus;

public class ChangeAccountForEnterNewAccountAcy_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind; a null target is how a second unbind is detected.
     */
    public ChangeAccountForEnterNewAccountAcy target;
    public View getCodeView;
    public View confirmView;

    public ChangeAccountForEnterNewAccountAcy_ViewBinding(ChangeAccountForEnterNewAccountAcy target, View source) {
        this.target = target;

        target.etp_newAccount = Utils.castView(Utils.findRequiredView(source, R.id.etp_newAccount_changeAccountForEnterNewAccountAcy, "field 'etp_newAccount'"), R.id.etp_newAccount_changeAccountForEnterNewAccountAcy, "field 'etp_newAccount'", EditTextPlus.class);
        target.etp_verificationCode = Utils.castView(Utils.findRequiredView(source, R.id.etp_verificationCode_changeAccountForEnterNewAccountAcy, "field 'etp_verificationCode'"), R.id.etp_verificationCode_changeAccountForEnterNewAccountAcy, "field 'etp_verificationCode'", EditTextPlus.class);
        View getCode;
        // This view is both a field and a click target, so the same lookup result is stored in the
        // field, kept for unbinding and given a listener.
        target.tv_getVerificationCode = Utils.castView(getCode = Utils.findRequiredView(source, R.id.tv_getVerificationCode_changeAccountForEnterNewAccountAcy, "field 'tv_getVerificationCode' and method 'onViewClicked'"), R.id.tv_getVerificationCode_changeAccountForEnterNewAccountAcy, "field 'tv_getVerificationCode'", TextView.class);
        this.getCodeView = getCode;
        // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap reaches
        // onViewClicked once.
        getCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the tapped view on so that onViewClicked can switch on its id.
                target.onViewClicked(view);
            }
        });

        target.etp_newPassWord = Utils.castView(Utils.findRequiredView(source, R.id.etp_newPassWord_changeAccountForEnterNewAccountAcy, "field 'etp_newPassWord'"), R.id.etp_newPassWord_changeAccountForEnterNewAccountAcy, "field 'etp_newPassWord'", EditTextPlus.class);
        target.etp_confirmPassWord = Utils.castView(Utils.findRequiredView(source, R.id.etp_confirmPassWord_changeAccountForEnterNewAccountAcy, "field 'etp_confirmPassWord'"), R.id.etp_confirmPassWord_changeAccountForEnterNewAccountAcy, "field 'etp_confirmPassWord'", EditTextPlus.class);
        target.ll_setPassword = Utils.castView(Utils.findRequiredView(source, R.id.ll_setPassword_changeAccountForEnterNewAccountAcy, "field 'll_setPassword'"), R.id.ll_setPassword_changeAccountForEnterNewAccountAcy, "field 'll_setPassword'", LinearLayout.class);
        target.ctb_title = Utils.castView(Utils.findRequiredView(source, R.id.ctb_title_changeAccountForEnterNewAccountAcy, "field 'ctb_title'"), R.id.ctb_title_changeAccountForEnterNewAccountAcy, "field 'ctb_title'", CommonTitleBar.class);
        target.sv_top = Utils.castView(Utils.findRequiredView(source, R.id.sv_top_changeAccountForEnterNewAccountAcy, "field 'sv_top'"), R.id.sv_top_changeAccountForEnterNewAccountAcy, "field 'sv_top'", ScrollView.class);
        target.ll_root = Utils.castView(Utils.findRequiredView(source, R.id.ll_root_changeAccountForEnterNewAccountAcy, "field 'll_root'"), R.id.ll_root_changeAccountForEnterNewAccountAcy, "field 'll_root'", LinearLayout.class);
        View confirm;
        // The confirm button has no field; it is looked up only so the click handler can be
        // attached.
        this.confirmView = confirm = Utils.findRequiredView(source, R.id.tv_confirm_changeAccountForEnterNewAccountAcy, "method 'onViewClicked'");
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeAccountForEnterNewAccountAcy target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target and every bound field so that neither the binding nor the activity
        // keeps holding views after teardown.
        this.target = null;
        target.etp_newAccount = null;
        target.etp_verificationCode = null;
        target.tv_getVerificationCode = null;
        target.etp_newPassWord = null;
        target.etp_confirmPassWord = null;
        target.ll_setPassword = null;
        target.ctb_title = null;
        target.sv_top = null;
        target.ll_root = null;
        // Listeners are removed before the references are dropped, because the views are needed to
        // remove them.
        this.getCodeView.setOnClickListener(null);
        this.getCodeView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
