/*
 * When the dialog on the password-entry screen is cancelled, cancels the network requests tagged
 * with that activity, so their replies are not delivered after the user backs out.
 */
package app.callbacks.account;

import android.content.DialogInterface;

import com.lannenix.lannenix.activity.account.ChangeAccountForEnterPasswordAcy;

import app.deeplink.DeepLinkUtils;

public class PasswordDialogCancelListener implements DialogInterface.OnCancelListener {
    public final ChangeAccountForEnterPasswordAcy activity;

    public PasswordDialogCancelListener(ChangeAccountForEnterPasswordAcy acyForEnterPasswordAcy) {
        activity = acyForEnterPasswordAcy;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DeepLinkUtils.cancelRequestsByTag(activity);
    }
}
