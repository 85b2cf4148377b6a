/*
 * show inflates the layout, builds and shows the dialog, and then fills the title and message and
 * wires both buttons. It returns the dialog so the caller can keep or close it.
 */
package com.lannenix.lannenix.view.dig;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lannenix.lannenix.R;

import app.cart.dialog.DialogCallback;
import app.cart.dialog.DialogCancelAltListener;
import app.cart.dialog.DialogConfirmAltListener;

/**
 * A yes/no dialog: an optional title, the message, and confirm and cancel buttons that close it and
 * tell the listener.
 */
public class ConfirmDialog {
    public static AlertDialog show(Context context, String title, String message, boolean cancelable, DialogCallback listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.confirm_dialog_view, null);
        TextView titleView = contentView.findViewById(R.id.id_title);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(contentView).create();
        // With cancelable false, the back key and outside taps don't close the dialog.
        dialog.setCancelable(cancelable);
        dialog.show();
        // Only a null title hides the title view; an empty string leaves it visible and blank.
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        ((TextView) contentView.findViewById(R.id.id_msg)).setText(message);
        // Each button listener gets both the dialog and the callback, so it can close the dialog
        // and report the choice.
        contentView.findViewById(R.id.id_positive_btn).setOnClickListener(new DialogConfirmAltListener(dialog, listener));
        contentView.findViewById(R.id.id_negative_btn).setOnClickListener(new DialogCancelAltListener(dialog, listener));
        return dialog;
    }
}
