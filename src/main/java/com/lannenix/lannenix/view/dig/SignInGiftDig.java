/*
 * The constructor inflates the gift layout into a CommonDigSty dialog sized to three quarters of
 * the screen width. The caller fills tv_explain before showing it.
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
 * Shows the check-in gift text (tv_explain); the close button hides it so SignInAcy can show it
 * again.
 */
public class SignInGiftDig extends Dialog {
    public TextView tv_explain;

    public SignInGiftDig(Activity activity) {
        super(activity, R.style.CommonDigSty);
        View view = LayoutInflater.from(activity).inflate(R.layout.dig_sign_in_gift, null);
        // Example: on a 1080px-wide screen the dialog is 810px wide, with its height wrapping the
        // content.
        setContentView(view, new ViewGroup.LayoutParams((int) (AppUtils.getScreenWidth(activity) * 0.75),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Public so the caller can set the gift text.
        tv_explain = view.findViewById(R.id.tv_explain);
        view.findViewById(R.id.tv_close_signInGiftDig).setOnClickListener(v -> dismiss());
    }
}
