/*
 * Shows a brand list grouped by initial letter, with a letter index bar beside it, loaded from the
 * category_nav.php endpoint. onCreateView builds the view once, reuses it afterwards and starts
 * the first load. On success, loadBrands flattens the response into one item list, block rows
 * first and then brand rows, while recording where each letter section starts. That list feeds the
 * adapter and the section decoration, and the letter positions feed the index bar. Any failure
 * sets status 1 on the status view.
 */
package com.lannenix.lannenix.fragment;

import app.display.AppUtils;
import app.home.adapter.HomeBrandAdapter;
import app.net.download.JsonResponseCallback;
import app.ui.listener.LoadingFragment;
import app.ui.listener.HomeBrandRetryListener;
import app.ui.listener.HomeBrandTouchListener;
import app.ui.listener.HomeIndexBarListener;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import app.filter.decoration.BrandIndexDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.bean.response.HomeCategoryBrandItem;
import com.lannenix.lannenix.view.IndexBar;
import com.lannenix.lannenix.view.LoadStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeCategoryBrandFrag extends LoadingFragment {
    /**
     * Item type used for block rows; brand rows use type 1.
     */
    public static final int defaultCode = 0;
    @BindView(R.id.rv_brand_homeCategoryBrandFrag)
    public RecyclerView rv_brand;
    @BindView(R.id.ib_homeCategoryBrandFrag)
    public IndexBar ib;
    @BindView(R.id.tv_centerTitle_homeCategoryBrandFrag)
    public TextView tv_centerTitle;
    @BindView(R.id.lsv)
    public LoadStatusView lsv;

    public List<IndexBar.IndexEntry> letterEntries;
    public List<HomeCategoryBrandItem> brandItems;
    public LinearLayoutManager layoutManager;
    public HomeBrandAdapter brandAdapter;

    /**
     * Holds the letter of the previous brand across loop iterations; a differing letter opens a
     * new section.
     */
    public String lastLetter = "";
    /**
     * Running number passed to each brand row, restarted at 1 whenever a section opens.
     */
    public int itemIndex = 0;
    public int pendingPosition;
    public CategoryNav nav;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the view is recreated the fields are only rebound
        // to the existing views and no reload happens.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_home_category_brand, null);
            ButterKnife.bind(this, this.rootView);
            this.lsv.initViews(true, true, false);
            this.lsv.setDataView(this.rv_brand);
            this.lsv.setOnLoadFailClickListener(new HomeBrandRetryListener(this));
            loadBrands();
            this.rv_brand.setOnTouchListener(new HomeBrandTouchListener(this));

        } else {
            ButterKnife.bind(this, this.rootView);
        }
        return this.rootView;
    }

    public final void loadBrands() {
        // Status 0 is set before each request; the callbacks later set 3 on success or 1 on any
        // failure.
        this.lsv.setLoadStatus(0);
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("data_source", "brand");
        DeepLinkUtils.sendGetWithParams("category_nav.php", params, this, new JsonResponseCallback(CategoryNav.class) {
            @Override
            public void handleSuccess(Object response) {
                CategoryNav nav = (CategoryNav) response;
                if (nav == null) {
                    lsv.setLoadStatus(1);
                } else if (AppUtils.isStringEqual(nav.getResult(), "success")) {
                    lsv.setLoadStatus(3);
                    HomeCategoryBrandFrag.this.nav = nav;
                    letterEntries = new ArrayList<>();
                    brandItems = new ArrayList<>();
                    List<BlocksEntity> blocks = HomeCategoryBrandFrag.this.nav.getBlocks();
                    if (AppUtils.isNotEmpty(blocks)) {
                        for (int i = 0; i < blocks.size(); i++) {
                            brandItems.add(new HomeCategoryBrandItem(defaultCode, blocks.get(i)));
                        }
                    }
                    List<CategoryNav.BrandEntity> brand = HomeCategoryBrandFrag.this.nav.getBrand();
                    if (AppUtils.isNotEmpty(brand)) {
                        for (int j = 0; j < brand.size(); j++) {
                            CategoryNav.BrandEntity brandEntity = brand.get(j);
                            // A new letter starts a new index section and restarts the per-letter numbering
                            if (!AppUtils.isStringEqual(lastLetter, brandEntity.getLetter())) {
                                itemIndex = 1;
                                // The entry records the section's first position in the combined
                                // list, counting the block rows before it. Example: 2 block rows
                                // and brands A, A, B give entries (A, 2) and (B, 4), and the brand
                                // rows are numbered 1, 2, then 1. Only adjacent brands share a
                                // section, so the brands must arrive grouped by letter to get one
                                // entry per letter.
                                letterEntries.add(new IndexBar.IndexEntry(brandEntity.getLetter(), brandItems.size()));
                                lastLetter = brandEntity.getLetter();
                            }
                            brandItems.add(new HomeCategoryBrandItem(1, brandEntity, itemIndex++));
                        }
                    }
                    layoutManager = new LinearLayoutManager(activity);
                    rv_brand.setLayoutManager(layoutManager);
                    rv_brand.setItemAnimator(null);
                    rv_brand.addItemDecoration(new BrandIndexDecoration(brandItems));
                    ib.setItems(letterEntries);
                    ib.setOnBarTouchListener(new HomeIndexBarListener(HomeCategoryBrandFrag.this));
                    // Makes the bar measure and draw again now that it holds the new entries.
                    ib.requestLayout();
                    brandAdapter = new HomeBrandAdapter(activity, brandItems);
                    rv_brand.setAdapter(brandAdapter);
                } else {
                    ToastUtils.INSTANCE.showToast(activity, nav.getMsg());
                    lsv.setLoadStatus(1);
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                lsv.setLoadStatus(1);
            }
        });
    }

}
