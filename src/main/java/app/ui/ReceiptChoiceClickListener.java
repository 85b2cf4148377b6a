package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.lannenix.lannenix.UploadReceiptActivity;

import java.util.List;

public final class ReceiptChoiceClickListener implements View.OnClickListener {

    public final UploadReceiptActivity activity;

    public final String[] choices;

    public final int checkedItem;

    public final List list;

    public final TextView textView;

    @Override
    public final void onClick(View v) {
        UploadReceiptActivity act = activity;
        String[] items = choices;
        int checkedItem = this.checkedItem;
        List list = this.list;
        TextView textView = this.textView;
        d.b.c.h_2.a_2 builder = new d.b.c.h_2.a_2(act);
        ReceiptTypeDialogClickListener2 itemClick = new ReceiptTypeDialogClickListener2(act, list, textView);
        AlertController.b_2 params = builder.a;
        params.m = items;
        params.o = itemClick;
        params.r = checkedItem;
        params.q = true;
        builder.a().show();
    }

    public ReceiptChoiceClickListener(UploadReceiptActivity activity, String[] choices, int checkedItem, List list, TextView textView) {
        this.activity = activity;
        this.choices = choices;
        this.checkedItem = checkedItem;
        this.list = list;
        this.textView = textView;
    }

}
