/*
 * Shows a brand filter list grouped by letter, lets the user tick brands, and returns the
 * selection to the caller. setupViews reads the brandsList extra and flattens each letter group's
 * brands into filterList. While doing so it records where each letter starts, which feeds both the
 * section headers and the side index bar. Checkbox changes write straight to each FilterBean's
 * is_selected flag, and onViewClicked either clears every flag or returns brandsList with the
 * original position extra as the result.
 */
package com.lannenix.lannenix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import app.activity.base.BaseActivity;
import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.view.IndexBar;
import com.lannenix.lannenix.view.SectionDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectBrandsActivity extends BaseActivity {

    /**
     * These three views are assigned by SelectBrandsActivity_ViewBinding during ButterKnife.bind,
     * so they stay null until onCreate has bound.
     */
    IndexBar ibhomeCategoryBrandFrag;
    RecyclerView rvBrands;
    TextView tvCenterTitleBrands;

    private List<HomeModuleData.BrandsBean> brandsList;
    /**
     * Flat list of all brands across the letter groups, filled once in setupViews; it backs the
     * adapter, so its indices are adapter positions.
     */
    private List<HomeModuleData.FilterBean> filterList = new ArrayList<>();
    private List<IndexBar.IndexEntry> indexList;
    /**
     * Last index-bar position scrolled to; it starts at 0.
     */
    private int selectedIndex;
    private CommonRecyclerAdapter brandAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_select_brands);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        brandsList = getIntent().getParcelableArrayListExtra("brandsList");
        LinearLayoutManager mImgLayoutManager = new LinearLayoutManager(this);
        rvBrands.setLayoutManager(mImgLayoutManager);
        rvBrands.setItemAnimator(null);
        SectionDecoration decoration = new SectionDecoration(getResources().getDisplayMetrics());
        // With a null or empty brandsList, indexList stays null and the decoration gets no section
        // data, so the index bar below is left unconfigured.
        if (AppUtils.isNotEmpty(brandsList)) {
            List<String> mDatas = new ArrayList<>();
            List<Integer> mPositions = new ArrayList<Integer>();
            indexList = new ArrayList<>();
            // count and filterList.size() grow in step, so each letter's start is the number of
            // brands before it: A with 3 brands and B with 2 give positions 0 and 3 and a
            // filterList of 5 items.
            int count = 0;
            for (HomeModuleData.BrandsBean brandsBean : brandsList
            ) {
                mDatas.add(brandsBean.getLetter());
                mPositions.add(count);
                indexList.add(new IndexBar.IndexEntry(brandsBean.getLetter(), filterList.size()));
                filterList.addAll(brandsBean.getBrands());
                count += brandsBean.getBrands().size();
            }
            decoration.setSectionData(mDatas, mPositions);
        }

        rvBrands.addItemDecoration(decoration);

        // The index bar is filled only when there are more than five letter groups; with five or
        // fewer it gets no items.
        if (indexList != null && indexList.size() > 5) {
            ibhomeCategoryBrandFrag.setItems(indexList);
            ibhomeCategoryBrandFrag.setOnBarTouchListener(new IndexBar.BarTouchListener() {
                @Override
                public void onIndexSelected(int position, String title) {
                    tvCenterTitleBrands.setVisibility(View.VISIBLE);
                    // The list scrolls to the touched position on every touch, even when it
                    // matches the last one, because the user may have scrolled by hand since.
                    if (position != selectedIndex) {
                        tvCenterTitleBrands.setText(title);
                        selectedIndex = position;
                        // An offset of 0 puts the first brand of the touched letter at the top of
                        // the list.
                        mImgLayoutManager.scrollToPositionWithOffset(selectedIndex, 0);
                    } else {
                        tvCenterTitleBrands.setText(title);
                        mImgLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }

                @Override
                public void onTouchReleased() {
                    tvCenterTitleBrands.setVisibility(View.GONE);
                }
            });

            ibhomeCategoryBrandFrag.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            ibhomeCategoryBrandFrag.invalidate();
        }

        brandAdapter = new CommonRecyclerAdapter<HomeModuleData.FilterBean>(this, R.layout.item_daily_filters_category, filterList) {
            @Override
            public void convert(ViewHolder holder, HomeModuleData.FilterBean item) {
                final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_category);

                checkBox.setText(item.getName());

                // The listener is cleared before setChecked so that rebinding a recycled holder
                // does not fire the old listener and write this state onto the item it showed
                // before.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(item.getIs_selected() > 0);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        item.setIs_selected(isChecked ? 1 : 0);
                    }
                });
            }
        };

        rvBrands.setAdapter(brandAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Reset clears every flag and redraws the list; an empty list is left alone.
                if (AppUtils.isNotEmpty(filterList)) {
                    for (HomeModuleData.FilterBean filterBean : filterList
                    ) {
                        filterBean.setIs_selected(0);
                    }
                    brandAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.tv_save:
                Intent intent = new Intent();
                // The caller's position extra is echoed back, or -1 when it was not passed, so the
                // caller can tell which entry these brands belong to.
                intent.putExtra("position", getIntent().getIntExtra("position", -1));
                // brandsList is returned as received; the ticks live on the FilterBean objects in
                // filterList, which were taken from each group's getBrands list.
                intent.putParcelableArrayListExtra("brandsList", (ArrayList<? extends Parcelable>) brandsList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
