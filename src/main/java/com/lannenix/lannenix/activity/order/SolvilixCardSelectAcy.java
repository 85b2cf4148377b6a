/*
 * Lists the saved cards from AppTempData in a vertical RecyclerView and opens the add-card screen
 * from the toolbar's right button. removeCard deletes single entries. The screen closes when a
 * card-added event arrives, and through EventBus it tells other screens when the removed card was
 * the one in use. removeCard reads selectedPosition, selectedCardId and currentCardId, so these
 * must be set before it is called.
 */
package com.lannenix.lannenix.activity.order;

import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.solvilix.card.SolvilixCardAdapter;
import app.ui.callback.OnCancelCallback;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.eventBusMessageEvent.AddSolvilixCardSuccessfullyMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.DeleteSelectedSolvilixCardMessageEvent;
import com.lannenix.lannenix.bean.response.SolvilixEntity;
import com.lannenix.lannenix.view.dig.CommonDig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SolvilixCardSelectAcy extends BaseActivity {
    @BindView(R.id.rv_solvilixCardSelectAcy)
    public RecyclerView rv;

    public RecyclerView.Adapter adapter;
    public List<SolvilixEntity> solvilixCardList;
    /**
     * removeCard compares these two ids. Equal ids mean the card being removed is the one
     * currently in use.
     */
    public String selectedCardId = "",
        currentCardId = "";
    public int selectedPosition = 0;

    public CommonDig dialog;
    public OnCancelCallback dialogCallback;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSolvilixCardSuccessfully(AddSolvilixCardSuccessfullyMessageEvent event) {
        // Adding a card elsewhere closes this picker and returns to the screen below it.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so both already hold these values while the base class's
        // onCreate runs.
        requestTag = this;
        cancelable = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_solvilix_card_select);
        ButterKnife.bind(this, getWindow().getDecorView());
        EventBus.getDefault()
            .register(this);

        // With no saved cards, no adapter is set and solvilixCardList and adapter stay null, so
        // removeCard must not run.
        if (AppUtils.isNotEmpty(AppTempData.getSolvilixCardList())) {
            // The shared list is copied into a new list, so removals here do not change the list
            // object held by AppTempData.
            solvilixCardList = new ArrayList<>();
            solvilixCardList.addAll(AppTempData.getSolvilixCardList());

            adapter = new SolvilixCardAdapter(this, this, R.layout.item_solvilix_card_select, solvilixCardList);

            rv.setItemAnimator(null);
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rv.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault()
            .unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "SolvilixCard Select");
    }

    @OnClick(R.id.tvp_right_commonToolBar)
    public void onViewClicked() {
        DeepLinkUtils.startActivityThrottled(this, AddSolvilixCardAcy.class);
    }

    // Removes the card at the selected position; notifies listeners when the currently used card was deleted
    public static void removeCard(SolvilixCardSelectAcy acy) {
        // Removes the entry and notifies the adapter at the same index, which keeps both in step.
        // selectedPosition must be a valid index, or remove throws.
        acy.solvilixCardList.remove(acy.selectedPosition);
        acy.adapter.notifyItemRemoved(acy.selectedPosition);

        if (AppUtils.isStringEqual(acy.currentCardId, acy.selectedCardId)) {
            EventBus.getDefault()
                .post(new DeleteSelectedSolvilixCardMessageEvent());
        }
    }
}
