/*
 * Loads the category list and then the brand list from category_nav.php one after the other,
 * building the three tab fragments only after the second reply. Until then the status view covers
 * the screen, and after a failure it offers a retry. productList, read from the intent, is passed
 * to the category, brand and search screens and placed in the product tab's arguments. Deletions
 * from the product tab and additions from events both change that list, and onAddProductDone
 * returns it.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.productdetail.pager.TabPagerAdapter;
import app.ui.base.BaseActivity;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ReleaseAddProductEvent;
import com.lannenix.lannenix.newworld.community.fragment.ReleaseBrandFragment;
import com.lannenix.lannenix.newworld.community.fragment.ReleaseCategoryFragment;
import com.lannenix.lannenix.newworld.community.fragment.ReleaseProductFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.lannenix.lannenix.view.MyViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Attaches products to a post: tab 0 browses categories, tab 1 brands, tab 2 lists the products
 * chosen so far. Products picked on the category, brand and search screens arrive as
 * ReleaseAddProductEvent; "done" hands the list back to ReleaseActivity as "productList".
 */
public class ReleaseProductActivity extends BaseActivity implements ReleaseCategoryFragment.OnSubmenuClickListener,
        ReleaseBrandFragment.OnBrandSelectedListener, ReleaseProductFragment.OnProductDeletedListener {

    public TextView tvCategory;
    public TextView tvBrand;
    public TextView tvProduct;
    public View vCursor;
    public MyViewPager vp;
    public MultipleStatusView msv;
    /**
     * Starts from the caller's "productList" extra, or empty. onProductDeleted removes from it,
     * onReleaseAddProductEvent adds to it, and it is the screen's result.
     */
    public ArrayList<Team.DataEntity> productList;
    public List<CategoryNav.CategoryEntity> categories;
    public ReleaseProductFragment productFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productList = getIntent().getParcelableArrayListExtra("productList");
        // A missing extra gives an empty list, so the later add, remove and bundle calls always
        // have a list to work on.
        if (productList == null) {
            productList = new ArrayList<>();
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Registered here and unregistered in onDestroy, so product events from the screens opened
        // later reach this activity while it exists.
        EventBus.getDefault().register(this);
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Categories first, then brands; the tabs are built once both have arrived.
    public final void loadData() {
        // Status is set to 0 when a load starts and to 1 when either request fails. onMsvClicked
        // reloads only from status 1, starting again with categories.
        msv.setStatus(0);
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("data_source", "category");
        DeepLinkUtils.sendGetWithParams("category_nav.php", params, this, new JsonResponseCallback(CategoryNav.class) {
            @Override
            public void handleSuccess(Object response) {
                CategoryNav nav = (CategoryNav) response;
                // A null reply or any result other than "success" counts as failure, and the brand
                // request is then not sent.
                if (nav == null || !"success".equals(nav.getResult())) {
                    msv.setStatus(1);
                    return;
                }
                categories = nav.getCategory();
                loadBrands();
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                msv.setStatus(1);
            }
        });
    }

    public final void loadBrands() {
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("data_source", "brand");
        DeepLinkUtils.sendGetWithParams("category_nav.php", params, this, new JsonResponseCallback(CategoryNav.class) {
            @Override
            public void handleSuccess(Object response) {
                CategoryNav nav = (CategoryNav) response;
                if (nav == null || !"success".equals(nav.getResult())) {
                    msv.setStatus(1);
                    return;
                }
                // The status view is hidden, uncovering the pager, only when both replies
                // succeeded.
                msv.setVisibility(View.GONE);
                showTabs(nav.getBrand());
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                msv.setStatus(1);
            }
        });
    }

    public final void showTabs(List<CategoryNav.BrandEntity> brands) {
        Bundle categoryArgs = new Bundle();
        // New ArrayLists are made because putParcelableArrayList takes an ArrayList, and a null
        // list from the reply becomes an empty one.
        categoryArgs.putParcelableArrayList("categoryList", categories == null ? new ArrayList<>() : new ArrayList<>(categories));
        ReleaseCategoryFragment categoryFragment = new ReleaseCategoryFragment();
        categoryFragment.setArguments(categoryArgs);
        Bundle brandArgs = new Bundle();
        brandArgs.putParcelableArrayList("brandList", brands == null ? new ArrayList<>() : new ArrayList<>(brands));
        ReleaseBrandFragment brandFragment = new ReleaseBrandFragment();
        brandFragment.setArguments(brandArgs);
        Bundle productArgs = new Bundle();
        // The product tab gets productList itself, not a copy, unlike the other two tabs.
        productArgs.putParcelableArrayList("productList", productList);
        productFragment = new ReleaseProductFragment();
        productFragment.setArguments(productArgs);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(categoryFragment);
        fragments.add(brandFragment);
        fragments.add(productFragment);
        // The fragment order fixes the tab indexes that selectTab, the click handlers and the
        // event handler use: 0 category, 1 brand, 2 product.
        vp.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        selectTab(0);
    }

    public final void selectTab(int position) {
        TextView[] tabs = {tvCategory, tvBrand, tvProduct};
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab is marked by its selected state, not by setting a colour; the cursor
            // then moves to that tab's left offset.
            tabs[i].setSelected(i == position);
        }
        vCursor.setTranslationX(tabs[position].getLeft());
    }

    public void onTvCategoryClicked() {
        vp.setCurrentItem(0);
    }

    public void onTvBrandClicked() {
        vp.setCurrentItem(1);
    }

    public void onTvProductClicked() {
        vp.setCurrentItem(2);
    }

    public void onMsvClicked() {
        // A tap reloads only after a failure, so a tap during loading does not start a second
        // chain of requests.
        if (msv.getStatus() == 1) {
            loadData();
        }
    }

    public void onIvBackClicked() {
        finish();
    }

    public void onLlSearchClicked() {
        // The search screen receives the current list; the products picked there arrive later
        // through onReleaseAddProductEvent, not as an activity result.
        startActivity(new Intent(getApplicationContext(), ReleaseSearchActivity.class)
                .putParcelableArrayListExtra("productList", productList));
    }

    public void onAddProductDone() {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("productList", productList));
        finish();
    }

    @Override
    public void onSubmenuClicked(ReleaseCategoryFragment fragment, CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity subMenu) {
        // The sub-menu id becomes a string by concatenation, and the category screen receives it
        // together with the current list.
        startActivity(ReleaseCategoryActivity.newIntent(getApplicationContext(), subMenu.getId() + "", productList));
    }

    @Override
    public void onBrandSelected(ReleaseBrandFragment fragment, CategoryNav.BrandEntity brand) {
        startActivity(ReleaseBrandActivity.createIntent(getApplicationContext(), brand.getId() + "", productList));
    }

    @Override
    public void onProductDeleted(ReleaseProductFragment fragment, Team.DataEntity product) {
        // ArrayList.remove uses Team.DataEntity's equals to find the product; when nothing
        // matches, the list is unchanged.
        productList.remove(product);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseAddProductEvent(ReleaseAddProductEvent event) {
        // Each event appends its product, so a product sent twice appears twice in the list.
        productList.add(event.getProduct());
        // The fragment or its adapter may not exist yet if an event arrives before the tabs are
        // built.
        if (productFragment != null && productFragment.productAdapter != null) {
            productFragment.productAdapter.notifyDataSetChanged();
        }
        vp.setCurrentItem(2);
    }
}
