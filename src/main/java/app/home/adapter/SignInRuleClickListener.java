/*
 * Shows the sign-in rules dialog when a sign-in row is tapped. The row's item is fetched by
 * adapter position, and its rule text comes from the item's sign-in data. The dialog is stored on
 * the SignInAcy activity, reached through the adapter's listener, so a later tap can show the same
 * one again.
 */
package app.home.adapter;

import android.app.Dialog;

import com.lannenix.lannenix.activity.SignInAcy;
import com.lannenix.lannenix.bean.response.SignInItem;
import com.lannenix.lannenix.view.dig.SignInRuleDig;
import a.i.a.callbacks.SignInAdapterCallback;
import app.home.adapter.base.ViewHolder;

public class SignInRuleClickListener implements android.view.View.OnClickListener {

    public final SignInAdapter adapter;
    public final ViewHolder holder;

    public SignInRuleClickListener(SignInAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(android.view.View v) {
        int pos = holder.getAdapterPosition();
        SignInItem item = SignInAdapter.getSignInItem(adapter, pos);
        // No item at the tapped position means no dialog.
        if(item == null)
            return;

        SignInAdapter.SignInListener signInListener = adapter.listener;
        String rule = item.getSignInData().getRule();
        // The adapter's listener must be a SignInAdapterCallback, or this cast throws.
        SignInAcy activity = ((SignInAdapterCallback) signInListener).activity;
        Dialog ruleDialog = activity.ruleDialog;
        // A hidden existing dialog is shown again; otherwise a new one is built from the rule text
        if (ruleDialog != null && !ruleDialog.isShowing()) {
            activity.ruleDialog.show();
        } else {
            SignInRuleDig dig = new SignInRuleDig(activity);
            activity.ruleDialog = dig;
            // Each "|" in the rule becomes a line break, so "a|b" shows as two lines.
            String text = rule.replace("|", "\n");
            dig.tv_rule.setText(text);
            activity.ruleDialog.show();
        }
    }

}
