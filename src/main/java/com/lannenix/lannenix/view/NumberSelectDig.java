/*
 * Dialog holding a RecyclerView field whose cancel and OK handlers both just cancel it; a binding
 * class wires them to views.
 */
package com.lannenix.lannenix.view;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

public class NumberSelectDig extends Dialog {

    public void onCancelClick(){
        cancel();
    }

    public void onOkClick(){
        cancel();
    }

    RecyclerView rv;

    protected NumberSelectDig() {
        super(null);
    }
}
