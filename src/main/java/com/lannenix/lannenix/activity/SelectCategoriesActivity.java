/*
 * Lets the user tick categories from a flat list passed in the categoriesList extra, then returns
 * the edited list to the caller. Each checkbox writes its state into the FilterBean's is_selected
 * flag. Reset clears every flag, and save sends the list back with the caller's position extra.
 */
package com.lannenix.lannenix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import app.activity.base.BaseActivity;
import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.view.SectionDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoriesActivity extends BaseActivity {

    /**
     * Assigned by SelectCategoriesActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    RecyclerView rvCategory;

    private List<HomeModuleData.FilterBean> categoryList;
    private RecyclerView.Adapter categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_select_categories);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        categoryList = getIntent().getParcelableArrayListExtra("categoriesList");
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        rvCategory.setItemAnimator(null);
        // Unlike the brands screen, this decoration is never given section data.
        SectionDecoration decoration = new SectionDecoration(getResources().getDisplayMetrics());

        rvCategory.addItemDecoration(decoration);

        categoryAdapter = new CommonRecyclerAdapter<HomeModuleData.FilterBean>(this, R.layout.item_daily_filters_category, categoryList) {
            @Override
            public void convert(ViewHolder holder, HomeModuleData.FilterBean item) {
                final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_category);

                checkBox.setText(item.getName());

                // Cleared before setChecked so a recycled holder's old listener cannot write this
                // item's state onto the item it showed before.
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

        rvCategory.setAdapter(categoryAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                if (AppUtils.isNotEmpty(categoryList)) {
                    for (HomeModuleData.FilterBean filterBean : categoryList
                    ) {
                        filterBean.setIs_selected(0);
                    }
                    categoryAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.tv_save:
                Intent intent = new Intent();
                // Echoes the caller's position, or -1 if absent, alongside the same list objects
                // whose flags the checkboxes changed.
                intent.putExtra("position", getIntent().getIntExtra("position", -1));
                intent.putParcelableArrayListExtra("categoriesList", (ArrayList<? extends Parcelable>) categoryList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
