/*
 * Shows the home category screen: a search bar over a two-tab pager with a category page at index
 * 0 and a brand page at index 1. Creating the view sends a POST for the category navigation; only
 * a response whose result is "success" is stored and lets setupPager build the pager. A null
 * response, another result or a network failure puts the status view into its failure state, and a
 * tap there retries. The search text and any postponed pager setup are refreshed whenever the
 * fragment resumes or becomes visible.
 */
package com.lannenix.lannenix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.productdetail.pager.TabPagerAdapter;
import app.ui.listener.LoadingFragment;
import app.ui.toast.ToastUtils;

import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MyViewPager;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import com.zhy.http.okhttp.OkHttpUtils;

public class HomeCategoryFrag extends LoadingFragment {
    TextViewPlus tvp_searchKey;
    FrameLayout fl_search;
    LinearLayout ll_navContainer;
    TextView tv_category;
    TextView tv_brand;
    MyViewPager mvp;
    View v_divider;
    LoadStatusView lsv;
    // Set when the pager could not be built because the fragment was not yet added
    private boolean pendingSetup;
    /**
     * Last successful navigation response; it stays null until a load returns "success", and
     * getCategoryNav hands it out.
     */
    private CategoryNav categoryNav;

    /**
     * Building the pager needs the child fragment manager. If the fragment is not added yet, this
     * only sets pendingSetup, and onResume or onHiddenChanged retries it while hidden is
     * false.
     */
    private void setupPager() {
        if (isAdded()) {
            pendingSetup = false;
            // With only two pages, this keeps both pages' fragments alive while swiping between
            // them.
            mvp.setOffscreenPageLimit(2);
            HomeInternalCategoryFrag homeInternalCategoryFrag = new HomeInternalCategoryFrag();
            HomeCategoryBrandFrag homeCategoryBrandFrag = new HomeCategoryBrandFrag();
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(homeInternalCategoryFrag);
            fragments.add(homeCategoryBrandFrag);
            TabPagerAdapter ap = new TabPagerAdapter(getChildFragmentManager(), fragments);
            mvp.setAdapter(ap);
            // Start on the category tab to match page 0, which the pager shows first.
            tv_category.setSelected(true);
            tv_brand.setSelected(false);
            // Status 3 is set only here, once the pager exists.
            lsv.setLoadStatus(3);
        } else {
            pendingSetup = true;
        }
    }

    private void loadCategoryNav() {
        // Status 0 is set before each request, including retries started from the failure view.
        lsv.setLoadStatus(0);
        // Sends the shared request params and tags the call with this fragment.
        OkHttpUtils.post().url("https://api.shop.example/app/category_nav.php").params(AppUtils.createParams()).tag(this).build().execute(new JsonResponseCallback<CategoryNav>(CategoryNav.class) {
            @Override
            public void handleSuccess(CategoryNav response) {
                // A null parsed response is treated the same as a failure.
                if (response == null) {
                    lsv.setLoadStatus(1);
                    return;
                }
                if (AppUtils.isStringEqual(response.getResult(), "success")) {
                    categoryNav = response;
                    setupPager();
                } else {
                    // Any other result shows the server's message and falls back to status 1, the
                    // same state a network failure sets.
                    ToastUtils.showToast(activity, response.getMsg());
                    lsv.setLoadStatus(1);
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                lsv.setLoadStatus(1);
            }
        });
    }

    private void refreshSearchKey() {
        // Read fresh on every resume or unhide, so a search block stored later in AppTempData
        // shows up without reloading.
        BlocksEntity searchBlock = AppTempData.getSearchBlock();
        if (searchBlock != null) {
            tvp_searchKey.setText(searchBlock.getShow_name());
        } else {
            tvp_searchKey.setText(R.string.search);
        }
    }

    public CategoryNav getCategoryNav() {
        return categoryNav;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view recreations, but binding and initViews still run
        // each time, so every new view starts a fresh navigation request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_home_category, null);
        }
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshSearchKey();
            if (pendingSetup) {
                setupPager();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same refresh as onHiddenChanged; hidden is checked so a fragment resumed while hidden
        // does nothing until it is shown.
        if (!hidden) {
            refreshSearchKey();
            if (pendingSetup) {
                setupPager();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search_homeCategoryFrag:
                Intent intent = new Intent(activity, SearchInputActivity.class);
                BlocksEntity searchBlock = AppTempData.getSearchBlock();
                // Without a search block the search screen opens with no SearchKey or Url extras.
                if (searchBlock != null) {
                    intent.putExtra("SearchKey", searchBlock.getShow_name());
                    intent.putExtra("Url", searchBlock.getUrl());
                }
                startActivity(intent);
                break;
            case R.id.tv_category_homeCategoryFrag:
                // Tapping the tab that is already selected does nothing; otherwise the selection
                // flags and the pager index change together, 0 for category and 1 for brand.
                if (!tv_category.isSelected()) {
                    tv_category.setSelected(true);
                    tv_brand.setSelected(false);
                    mvp.setCurrentItem(0, true);
                }
                break;
            case R.id.tv_brand_homeCategoryFrag:
                if (!tv_brand.isSelected()) {
                    tv_brand.setSelected(true);
                    tv_category.setSelected(false);
                    mvp.setCurrentItem(1, true);
                }
                break;
        }
    }

    public void initViews() {
        // The nav bar, divider and pager are given to the status view as its data views, and a tap
        // on its failure state repeats the request.
        lsv.initViews(true, true, false);
        lsv.setDataView(ll_navContainer, v_divider, mvp);
        lsv.setOnLoadFailClickListener(new LoadStatusView.LoadFailClickListener() {
            @Override
            public void onLoadFailClick() {
                loadCategoryNav();
            }
        });
        mvp.setNeedNotIntercept(true);
        loadCategoryNav();
    }
}
