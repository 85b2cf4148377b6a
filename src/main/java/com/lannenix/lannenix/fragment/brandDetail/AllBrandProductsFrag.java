/*
 * Fills a brand's product grid from the brand detail held by the host activity, which must be a
 * BrandDetailAcyBackup. initViews marks the view ready and calls loadData, which builds one item
 * per team through showBrandDetail; reloadData repeats this. List-type events arrive on the main
 * thread while the fragment is attached; they rewrite item types and redraw the list. The span
 * lookup turns each item type into a full-width or half-width cell.
 */
package com.lannenix.lannenix.fragment.brandDetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.ui.listener.LazyLoadFragment;
import app.ui.listener2.TeamEntityListener;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.BrandDetailAcyBackup;
import com.lannenix.lannenix.adapter.BrandProductAdapter;
import com.lannenix.lannenix.bean.BrandDetail;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeProductListTypeMessageEvent;
import com.lannenix.lannenix.bean.response.BrandProductItem;
import com.lannenix.lannenix.view.decoration.ProductItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Brand product grid. It loads lazily from the host BrandDetailAcyBackup and follows list-type changes
 * posted on EventBus.
 */
public class AllBrandProductsFrag extends LazyLoadFragment {
    RecyclerView rv;
    /**
     * Type given to new items, and to existing items of non-zero type when an event arrives; it
     * starts at 1.
     */
    private int listType = 1;
    private BrandDetailAcyBackup brandActivity;
    private List<BrandProductItem> productItems;
    private BrandProductAdapter adapter;
    private GridLayoutManager layoutManager;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeProductListTypeMessageEvent(ChangeProductListTypeMessageEvent event) {
        listType = event.getListType();
        // Before the first load there are no items and no adapter, so the new type is only stored
        // and applied when items are built.
        if (productItems != null && adapter != null) {
            for (int i = 0; i < productItems.size(); i++) {
                // Item type 0 is kept as is; all others follow the chosen list type
                if (productItems.get(i).getItemType() != 0)
                    productItems.get(i).setItemType(listType);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Guarded by dataLoaded and loaded. If the activity has no brand detail yet, dataLoaded
     * stays false so a later call can retry.
     */
    @Override
    public void loadData() {
        if (dataLoaded) return;
        if (!loaded) return;
        BrandDetail brandDetail = brandActivity.getBrandDetail();
        if (brandDetail != null) {
            showBrandDetail(brandDetail);
            dataLoaded = true;
        }
    }

    public void reloadData() {
        dataLoaded = false;
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BrandDetailAcyBackup, or this cast throws.
        brandActivity = (BrandDetailAcyBackup) activity;
        // Registered here and unregistered in onDetach, so events reach the fragment for as long
        // as it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews, and with it the first load, runs only when the root is first inflated; a
        // reused root is just bound again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_all_brand_products, null);
            ButterKnife.bind(this, rootView);
            initViews();
        } else {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    private void showBrandDetail(BrandDetail brandDetail) {
        // On reloads the list is cleared in place, keeping the instance that the adapter, the
        // decoration and the span lookup were given.
        if (productItems == null)
            productItems = new ArrayList<>();
        else
            productItems.clear();
        for (int i = 0; i < brandDetail.getTeam().size(); i++) {
            // Each team becomes one item with the current list type and its 1-based position, so
            // the third team gets 3.
            productItems.add(new BrandProductItem(listType, brandDetail.getTeam().get(i), i + 1));
        }
        if (adapter == null) {
            adapter = new BrandProductAdapter(activity, productItems);
            adapter.setTeamClickListener(new TeamEntityListener() {
                @Override
                public void onTeamSelected(TeamEntity team) {
                    brandActivity.openTeam(team);
                }
            });
            // The grid has two spans per row. With list type 1 every item spans both and each row
            // holds one product; with type 2, for example, each item spans 1 and two products
            // share a row.
            layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position >= 0 && position < productItems.size()) {
                        int itemType = productItems.get(position).getItemType();
                        return itemType == 0 || itemType == 1 ? 2 : 1;
                    }
                    // Positions outside the list take the full row.
                    return 2;
                }
            });
            rv.setLayoutManager(layoutManager);
            rv.addItemDecoration(new ProductItemDecoration(productItems));
            rv.setAdapter(adapter);
        } else {
            // Later loads reuse the adapter and grid, redraw the new items and jump back to the
            // top.
            adapter.notifyDataSetChanged();
            rv.scrollToPosition(0);
        }
    }

    public void initViews() {
        loaded = true;
        loadData();
    }
}
