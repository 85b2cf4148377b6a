/*
 * Shows a dialog pinned to the bottom of the screen, with a bold title and a scrolling list of
 * text lines. newInstance packs the title and lines into the arguments bundle, and onCreate reads
 * them back into fields. onActivityCreated runs after the views are bound: it sizes and animates
 * the window, then fills the list through an adapter. The list is at least 40% and at most 70% of
 * the screen tall. Tapping the close icon dismisses the dialog.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.ui.base.BaseListAdapter;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.adapter.OrderConfirmPointInfoAdapter;

import app.display.AppUtils;
import app.ui.base.BaseDialogFragment;
import app.ui.util.MessageBuilders;

import java.util.ArrayList;
import java.util.List;

public class TipInfoDialogFragment extends BaseDialogFragment {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv)
    public RecyclerView rv;


    /**
     * Null when the fragment has no arguments bundle; it is handed to the adapter as is.
     */
    public List<String> infoList;
    public String title;

    public static TipInfoDialogFragment newInstance(String title, List<String> infoList) {

        TipInfoDialogFragment fragment = new TipInfoDialogFragment();
        Bundle bundle = MessageBuilders.createSingleEntryBundle("title", title);
        // The cast throws ClassCastException unless infoList really is an ArrayList, so callers
        // must pass one.
        bundle.putStringArrayList("infoList", (ArrayList<String>) infoList);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            //设置dialog 底部显示，并且可以进行动画展示
            window.setGravity(Gravity.BOTTOM);
            // The window spans the full width, and its height wraps the dialog content.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.AnimDownEnterExitDialog);
        }


        tvTitle.setText(title);
        tvTitle.getPaint().setFakeBoldText(true);
        // Minimum height is 40% of the screen; for a 2000 px screen that is (int)(2000 * 0.4) =
        // 800 px.
        rv.setMinimumHeight((int) (AppUtils.getScreenHeight(getContext()) * 0.4));
        rv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // Cap the list height at 70% of the screen
                hSpec = View.MeasureSpec.makeMeasureSpec((int) (AppUtils.getScreenHeight(TipInfoDialogFragment.this.getContext()) * 0.7), View.MeasureSpec.AT_MOST);
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
            }
        });
        BaseListAdapter tipAdapter = new OrderConfirmPointInfoAdapter();
        // The adapter receives the same list object read from the arguments.
        tipAdapter.items = infoList;
        rv.setAdapter(tipAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tip_info;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, title and infoList stay null, and the dialog shows an empty title and
        // list.
        if (bundle != null) {
            title = bundle.getString("title");
            infoList = bundle.getStringArrayList("infoList");
        }
    }


    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        dismiss();
    }
}
