/*
 * Lists the products passed in the productList argument and handles confirmation of deleting one.
 * initViews shows the list with 10 dp spacing on all edges and gives the adapter the same list
 * object that onConfirm later removes from. When the dialog tagged deleteProduct is confirmed,
 * selectedProduct is removed, the list is redrawn and the deletion is reported to one listener.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.ui.base.BaseFragment;
import app.survey.decor.LinearItemDecoration;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseProductAdapter;

import java.util.List;

public class ReleaseProductFragment extends BaseFragment implements ReleaseProductAdapter.ViewHolder.DeleteListener {
    
    @BindView(R.id.rv)
    public RecyclerView rv;
    public List<Team.DataEntity> products;
    public ReleaseProductAdapter productAdapter;
    /**
     * The product the delete dialog refers to; onConfirm removes and reports this entry.
     */
    public Team.DataEntity selectedProduct;
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_product;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            products = args.getParcelableArrayList("productList");
        }
    }
    
    @Override
    public void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearItemDecoration decoration = new LinearItemDecoration((int) AppUtils.dpToPx(getContext(), 10.0F));
        decoration.includeLeftEdge = true;
        decoration.includeTopEdge = true;
        decoration.includeRightEdge = true;
        decoration.includeBottomEdge = true;
        rv.addItemDecoration(decoration);
        productAdapter = new ReleaseProductAdapter();
        productAdapter.listener = this;
        productAdapter.items = products;
        rv.setAdapter(productAdapter);
    }
    
    @Override
    public void onConfirm(DialogFragment dialogFragment) {
        // The base class handles the confirmation first; only the deleteProduct tag triggers
        // removal here.
        super.onConfirm(dialogFragment);
        if ("deleteProduct".equals(dialogFragment.getTag())) {
            // remove(Object) drops the first equal element; since the adapter holds the same list,
            // notifyDataSetChanged shows the shorter list.
            products.remove(selectedProduct);
            productAdapter.notifyDataSetChanged();
            Fragment parent = getParentFragment();
            // The parent fragment is preferred. The activity is told only when the parent does not
            // implement OnProductDeletedListener, so at most one listener hears each deletion.
            if (parent instanceof OnProductDeletedListener) {
                ((OnProductDeletedListener) parent).onProductDeleted(this, selectedProduct);
            } else {
                Activity activity = getActivity();
                if (activity instanceof OnProductDeletedListener) {
                    ((OnProductDeletedListener) activity).onProductDeleted(this, selectedProduct);
                }
            }
        }
    }
    
    public static interface OnProductDeletedListener {
        
        void onProductDeleted(ReleaseProductFragment fragment, Team.DataEntity product);
    }
}
