/*
 * Lists the shop branches passed in the intent and returns the chosen branch's id to the caller.
 * The list arrives as the "shop_list" parcelable extra and must hold at least one shop, since the
 * first shop's id is the starting selection. Confirm returns selectedShopId with RESULT_OK; back
 * closes without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import app.norbezo.adapter.ShopBranchAdapter;
import app.norbezo.brandlist.ChangeBranchItemClickListener;
import app.display.AppUtils;
import app.survey.decor.LinearItemDecoration;
import app.ui.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoShop;

import java.util.List;

public class NorbeZoChangeBranchActivity extends BaseActivity {

    public static final int defaultCode = 0;
    @BindView(R.id.rv_change_branch)
    public RecyclerView rvChangeBranch;
    public List<NorbeZoShop> shopList;
    public ShopBranchAdapter branchAdapter;
    /**
     * Whatever this holds when confirm is tapped is returned as "shop_id".
     */
    public String selectedShopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_branch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopList = getIntent().getParcelableArrayListExtra("shop_list");
        // Gives 10dp gaps on all four sides, including the outer edges of the list.
        LinearItemDecoration decoration = new LinearItemDecoration((int) AppUtils.dpToPx(this, 10.0F));
        decoration.includeLeftEdge = true;
        decoration.includeTopEdge = true;
        decoration.includeRightEdge = true;
        decoration.includeBottomEdge = true;
        selectedShopId = shopList.get(0).getId();
        rvChangeBranch.addItemDecoration(decoration);
        rvChangeBranch.setLayoutManager(new LinearLayoutManager(this));

        branchAdapter = new ShopBranchAdapter();
        // Item taps are handled by ChangeBranchItemClickListener, which is given this activity.
        branchAdapter.setOnItemClickListener(new ChangeBranchItemClickListener(this));
        rvChangeBranch.setAdapter(branchAdapter);
        branchAdapter.setNewInstance((List) shopList);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Beauty Deal Change Branch");
    }

    @OnClick(R.id.tvp_left_commonToolBar)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmClick() {
        Intent intent = new Intent();
        intent.putExtra("shop_id", selectedShopId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
