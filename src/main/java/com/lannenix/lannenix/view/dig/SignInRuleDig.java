/*
 * The constructor inflates the rules layout into a CommonDigSty dialog sized to three quarters of
 * the screen width. The caller fills tv_rule before showing it.
 */
package com.lannenix.lannenix.view.dig;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannenix.lannenix.R;

import app.display.AppUtils;

/**
 * Shows the check-in rules (tv_rule); the close button hides it so SignInAcy can show it again.
 */
public class SignInRuleDig extends Dialog {
    public TextView tv_rule;

    public SignInRuleDig(Activity activity) {
        super(activity, R.style.CommonDigSty);
        View view = LayoutInflater.from(activity).inflate(R.layout.dig_sign_in_rule, null);
        setContentView(view, new ViewGroup.LayoutParams((int) (AppUtils.getScreenWidth(activity) * 0.75),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Public so the caller can set the rules text.
        tv_rule = view.findViewById(R.id.tv_rule);
        view.findViewById(R.id.tv_close_signInRuleDig).setOnClickListener(v -> dismiss());
    }
}
